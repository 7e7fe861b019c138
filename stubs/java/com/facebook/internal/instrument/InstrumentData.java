/*
 * Stand-in for the Facebook SDK's ANR InstrumentData: save, isValid, compareTo, clear and
 * Builder.load, which app/anr calls. A report is one JSON file named
 * anr_log_<time>.json in the report folder that the app's instrument.FileHelper gives.
 */
package com.facebook.internal.instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import instrument.FileHelper;

public final class InstrumentData {
    private final File file;
    private String cause;
    private String stack;
    private Long timestamp;

    /** A new report of a not-responding main thread. */
    public InstrumentData(String cause, String stack) {
        this.cause = cause;
        this.stack = stack;
        this.timestamp = System.currentTimeMillis();
        File dir = FileHelper.getAnrDir();
        this.file = dir == null ? null : new File(dir, "anr_log_" + timestamp + ".json");
    }

    private InstrumentData(File file) {
        this.file = file;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            cause = json.optString("reason", null);
            stack = json.optString("callstack", null);
            timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        } catch (IOException | JSONException ignored) {
            // an unreadable report stays invalid
        }
    }

    /** Whether the report has a stack and a time. */
    public boolean isValid() {
        return stack != null && timestamp != null;
    }

    /** Newer reports first. */
    public int compareTo(InstrumentData other) {
        if (timestamp == null) {
            return -1;
        }
        if (other.timestamp == null) {
            return 1;
        }
        return other.timestamp.compareTo(timestamp);
    }

    /** Deletes the report's file. */
    public void clear() {
        if (file != null) {
            file.delete();
        }
    }

    /** Writes the report's file. */
    public void save() {
        if (!isValid() || file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "anr").put("reason", cause).put("callstack", stack).put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Loads a report from its file. */
        public static InstrumentData load(File file) {
            return new InstrumentData(file);
        }
    }
}
