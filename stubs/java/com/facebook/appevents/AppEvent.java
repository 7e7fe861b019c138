/*
 * Stand-in for the Facebook SDK's AppEvent: an event's name (which app/event reads) and parameters.
 */
package com.facebook.appevents;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEvent {
    public final String name;
    private final JSONObject params;

    public AppEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    /** The event as sent: its parameters with the name under "_eventName". */
    public JSONObject getJsonObject() throws JSONException {
        return new JSONObject(params.toString()).put("_eventName", name);
    }
}
