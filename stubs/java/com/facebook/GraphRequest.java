/*
 * Stand-in for the Facebook SDK's GraphRequest, under the member names that app/anr and app/session
 * call (the published SDK has other names). Facebook's servers can't be had here: a request is kept
 * in `sent`, as the server would keep it, and its callback is answered on the main thread.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphRequest {
    /** Every request executed so far, oldest first. */
    public static final List<GraphRequest> sent = Collections.synchronizedList(new ArrayList<>());

    public final String path;
    public final JSONObject params;
    private final b_2 callback;

    /** The request's callback. */
    public interface b_2 {
        void b(GraphResponse response);
    }

    public GraphRequest(String path, JSONObject params, b_2 callback) {
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    public void executeAsync() {
        sent.add(this);
        if (callback == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("success", true);
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new GraphResponse(null, body)));
    }
}
