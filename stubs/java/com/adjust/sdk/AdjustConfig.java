/*
 * Stand-in for Adjust's configuration (v4 API; not served): keeps what it is given.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String URL_STRATEGY_INDIA = "url_strategy_india";

    public final Context context;
    public final String appToken;
    public final String environment;
    public String urlStrategy;
    public LogLevel logLevel = LogLevel.INFO;
    public OnAttributionChangedListener attributionListener;

    /**
     * Keeps the token and environment unchecked, unlike Adjust, which validates them and logs
     * errors.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setUrlStrategy(String strategy) {
        urlStrategy = strategy;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }
}
