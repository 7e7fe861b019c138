// Stand-in for Google Sign-In (play-services-auth, not served): see SignInHubActivity.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account in the sign-in screen's result, or its status code as an ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN);
        if (idToken != null) return Task.forResult(new GoogleSignInAccount(idToken));
        int status = data == null ? GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                : data.getIntExtra(SignInHubActivity.EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
        return Task.forException(new ApiException(status));
    }
}
