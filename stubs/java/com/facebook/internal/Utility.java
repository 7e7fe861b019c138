/*
 * Stand-in for the Facebook SDK's internal Utility class: the two members that app/anr and
 * app/event call.
 */
package com.facebook.internal;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public final class Utility {
    private Utility() {
    }

    /** Whether data processing is restricted; this app sets no data-processing options. */
    public static boolean isDataProcessingRestricted() {
        return false;
    }

    /** The array's entries as strings. */
    public static List<String> convertJSONArrayToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
