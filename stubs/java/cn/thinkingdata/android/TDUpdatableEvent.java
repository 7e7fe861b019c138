/*
 * Stand-in for ThinkingData's updatable event: an event that a later one with the same id updates.
 */
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDUpdatableEvent {
    public final String eventName;
    public final JSONObject properties;
    public final String eventId;

    public TDUpdatableEvent(String eventName, JSONObject properties, String eventId) {
        this.eventName = eventName;
        this.properties = properties;
        this.eventId = eventId;
    }
}
