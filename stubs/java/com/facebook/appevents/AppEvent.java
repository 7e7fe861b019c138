/*
 * Stand-in for the Facebook SDK's AppEvent: an event's name (`v`, the shrunk name that app/event
 * reads) and parameters.
 */
package com.facebook.appevents;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEvent {
    public final String v;
    private final JSONObject params;

    public AppEvent(String name, JSONObject params) {
        this.v = name;
        this.params = params;
    }

    /** The event as sent: its parameters with the name under "_eventName". */
    public JSONObject getJsonObject() throws JSONException {
        return new JSONObject(params.toString()).put("_eventName", v);
    }
}
