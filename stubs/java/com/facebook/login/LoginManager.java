// Stand-in for Facebook Login (the Facebook SDK's sign-in service, not rebuilt here).
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Logs in with the account of the local setting peachu.facebook.token (a system property): the
 * registered callback gets its access token, or an error when none is set.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback == null) return;
        String token = System.getProperty("peachu.facebook.token");
        if (token == null || token.isEmpty()) {
            callback.onError(new FacebookException("no Facebook account on this device"));
        } else {
            callback.onSuccess(new LoginResult(new AccessToken(token)));
        }
    }
}
