/*
 * Stand-in for the Facebook SDK's GraphResponse: the error (null on success) and the JSON body
 * that a GraphRequest's callback receives.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final Object error;
    private final JSONObject json;

    public GraphResponse(Object error, JSONObject json) {
        this.error = error;
        this.json = json;
    }

    public Object getError() {
        return error;
    }

    public JSONObject getJson() {
        return json;
    }
}
