/*
 * Stand-in for AppsFlyer's conversion listener (AppsFlyer's AAR needs referrer clients that are not
 * served, so it does not load here).
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
