/*
 * Stand-in for the TopOn (AnyThink) ad SDK's entry point (not served): keeps the app id and key it
 * is started with and the debug settings. Ads load only once it is started.
 */
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class ATSDK {
    public static volatile String appId;
    public static volatile String appKey;
    public static volatile boolean networkLogDebug;
    public static volatile boolean integrationChecked;
    public static volatile String debuggerDeviceId;

    /** Answers testModeDeviceInfo with the device's details as JSON. */
    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        integrationChecked = true;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static boolean isInitialized() {
        return appId != null && appKey != null;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        JSONObject info = new JSONObject();
        try {
            info.put("AndroidID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException ignored) {
        }
        callback.deviceInfo(info.toString());
    }

    public static void setDebuggerConfig(Context context, String deviceId, Object config) {
        debuggerDeviceId = deviceId;
    }
}
