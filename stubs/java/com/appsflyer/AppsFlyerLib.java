/*
 * Stand-in for AppsFlyer (its AAR needs referrer clients that are not served, so it does not load
 * here): keeps what it is given, the customer id, additional data, logged events, the uninstall
 * token and the collection settings. start() after init() answers the conversion listener on the
 * main thread as AppsFlyer's server does for an install without a campaign ("Organic").
 */
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public volatile boolean debugLog;
    public volatile String customerUserId;
    public volatile String devKey;
    public volatile boolean started;
    public volatile boolean collectOaid;
    public volatile boolean collectImei;
    public volatile String androidId;
    public volatile String uninstallToken;
    public final Map<String, Object> additionalData = Collections.synchronizedMap(new HashMap<>());
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private AppsFlyerConversionListener listener;
    private final String uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getLeastSignificantBits();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {
        debugLog = debug;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void setAdditionalData(Map<String, ?> data) {
        additionalData.putAll(data);
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        events.add(name);
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener conversionListener, Context context) {
        devKey = key;
        listener = conversionListener;
        return this;
    }

    public void setCollectOaid(boolean collect) {
        collectOaid = collect;
    }

    public void start(Context context) {
        if (devKey == null || started) {
            return;
        }
        started = true;
        AppsFlyerConversionListener target = listener;
        if (target != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            new Handler(Looper.getMainLooper()).post(() -> target.onConversionDataSuccess(data));
        }
    }

    public void setCollectIMEI(boolean collect) {
        collectImei = collect;
    }

    public void setAndroidIdData(String id) {
        androidId = id;
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
