package core;

import android.content.Context;

import config.AppConfig;

/** The application context, set once by the Application at start, and the app's legal pages. */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static String getPrivacyPolicyUrl() {
        return AppConfig.WEB_BASE_URL + "/new_h5/#/privacy_policy";
    }

    public static String getTermsOfServiceUrl() {
        return AppConfig.WEB_BASE_URL + "/new_h5/#/user_agreement";
    }
}
