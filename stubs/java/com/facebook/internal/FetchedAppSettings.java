/*
 * Stand-in for the Facebook SDK's FetchedAppSettings: the settings that app/event
 * (restrictiveDataSetting, the event rules as JSON) and app/session (sessionTimeoutInSeconds) read.
 */
package com.facebook.internal;

public class FetchedAppSettings {
    public String restrictiveDataSetting;
    public Integer sessionTimeoutInSeconds;
}
