// Stand-in for Google Sign-In (play-services-auth, not served).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int NETWORK_ERROR = 7;
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_FAILED = 12500;

    private GoogleSignInStatusCodes() {
    }
}
