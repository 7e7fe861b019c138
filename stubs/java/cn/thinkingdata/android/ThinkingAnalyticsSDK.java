/*
 * Stand-in for ThinkingData's ThinkingAnalyticsSDK (the SDK is not served): keeps what it is given,
 * the account, the third-party sharing bits, the user properties and every tracked event.
 */
package cn.thinkingdata.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public final TDConfig config;
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    public final JSONObject userProperties = new JSONObject();
    public volatile String accountId;
    public volatile int thirdPartySharing;
    /**
     * A fresh random id per instance, not kept across launches as the SDK's is.
     */
    private final String distinctId = UUID.randomUUID().toString();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    /**
     * Builds a new instance on every call, where the SDK returns one shared instance per app.
     */
    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        return new ThinkingAnalyticsSDK(config);
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void enableThirdPartySharing(int types) {
        thirdPartySharing |= types;
    }

    /** Keeps the event: its name, id (updatable events), account, and properties. */
    public void track(String eventName, JSONObject properties) {
        track(eventName, properties, null);
    }

    public void track(TDUpdatableEvent event) {
        track(event.eventName, event.properties, event.eventId);
    }

    private void track(String eventName, JSONObject properties, String eventId) {
        try {
            JSONObject event = new JSONObject()
                    .put("#event_name", eventName)
                    .put("#event_id", eventId)
                    .put("#account_id", accountId)
                    .put("#distinct_id", distinctId)
                    .put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
            // Kept in memory only; nothing is sent.
            events.add(event);
        } catch (JSONException ignored) {
        }
    }

    public void user_set(JSONObject properties) {
        synchronized (userProperties) {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    userProperties.put(key, properties.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
