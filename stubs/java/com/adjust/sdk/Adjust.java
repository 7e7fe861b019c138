/*
 * Stand-in for Adjust (v4 API; not served): keeps the configuration, the session callback
 * parameters and whether a session is open. The first resume after onCreate opens a session and,
 * as Adjust's server would, attributes the device: a new Adjust id goes to the attribution listener.
 */
package com.adjust.sdk;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Adjust {
    public static volatile AdjustConfig config;
    public static final Map<String, String> sessionCallbackParameters = new ConcurrentHashMap<>();
    public static volatile boolean resumed;
    private static volatile String adid;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void addSessionCallbackParameter(String key, String value) {
        if (key != null && value != null) {
            sessionCallbackParameters.put(key, value);
        }
    }

    public static void onResume() {
        resumed = true;
        AdjustConfig current = config;
        if (current != null && adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            if (current.attributionListener != null) {
                current.attributionListener.onAttributionChanged(new AdjustAttribution(adid));
            }
        }
    }

    public static void onPause() {
        resumed = false;
    }
}
