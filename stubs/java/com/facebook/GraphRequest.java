/*
 * Stand-in for the Facebook SDK's GraphRequest: the constructor (path, parameters, callback), Callback
 * and executeAsync that app/anr and app/session call. Facebook's servers can't be had here: a request is kept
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
    private final Callback callback;

    /** The request's callback. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(String path, JSONObject params, Callback callback) {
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
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(null, body)));
    }
}
