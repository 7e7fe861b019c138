// Stand-in for Google Sign-In (play-services-auth, not served).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Starts the sign-in screen (for startActivityForResult). */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
