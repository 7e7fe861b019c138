// Stand-in for Google Sign-In's account picker (play-services-auth, not served).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The sign-in screen: answers at once with the account of the local setting peachu.google.idToken
 * (a system property), or with SIGN_IN_FAILED when none is set.
 */
public class SignInHubActivity extends Activity {
    static final String EXTRA_ID_TOKEN = "idToken";
    static final String EXTRA_STATUS = "status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String idToken = System.getProperty("peachu.google.idToken");
        Intent result = new Intent();
        if (idToken == null || idToken.isEmpty()) {
            result.putExtra(EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_FAILED);
        } else {
            result.putExtra(EXTRA_ID_TOKEN, idToken);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
