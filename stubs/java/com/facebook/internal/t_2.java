/*
 * Stand-in for the Facebook SDK's internal utility class under the shrunk name that app/anr and
 * app/event call.
 */
package com.facebook.internal;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public final class t_2 {
    private t_2() {
    }

    /** Whether data processing is restricted; this app sets no data-processing options. */
    public static boolean u() {
        return false;
    }

    /** The array's entries as strings. */
    public static List<String> e(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
