/*
 * Stand-in for the Facebook SDK's FetchedAppSettings: the fields that app/event (`l`, the event
 * rules as JSON) and app/session (`b`, the session time-out in seconds) read.
 */
package com.facebook.internal;

public class FetchedAppSettings {
    public String l;
    public Integer b;
}
