/*
 * Stand-in for the Facebook SDK's FetchedAppSettingsManager: queryAppSettings and
 * getAppSettingsWithoutQuery, which app/event and app/session call. Facebook's settings server can't be had here: the settings are those kept
 * in `settings` per app id, none until given.
 */
package com.facebook.internal;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FetchedAppSettingsManager {
    public static final Map<String, FetchedAppSettings> settings = new ConcurrentHashMap<>();

    private FetchedAppSettingsManager() {
    }

    /** The app's settings, or null when none are known. */
    public static FetchedAppSettings queryAppSettings(String appId, boolean forceRequery) {
        return settings.get(appId);
    }

    /** The settings of the context's app (its app id is its package name) without a query. */
    public static FetchedAppSettings getAppSettingsWithoutQuery(Context context) {
        return settings.get(context.getPackageName());
    }
}
