/*
 * Each instance wraps one private SharedPreferences file, and every setter opens its own editor,
 * so each value is a separate write. apply updates memory at once and saves to disk in the
 * background, while putIntAndCommit saves before it returns.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** A named SharedPreferences file with typed getters and setters. */
public class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(Context context, String name) {
        // Within a process the same name gives the same SharedPreferences instance, so stores
        // built on one name see each other's writes at once.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putIntAndCommit(String key, int value) {
        // commit blocks the calling thread until the file is written.
        preferences.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Reads a value of the default's type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        // The default's runtime type picks the getter: get("n", 3) reads an int and get("k",
        // false) reads a boolean. A value stored under another type makes SharedPreferences throw
        // ClassCastException.
        Object value;
        if (defValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defValue);
        } else {
            // A null or String default reads a string, so get(key, null) returns null when the key
            // is missing.
            value = preferences.getString(key, defValue == null ? null : defValue.toString());
        }
        return (T) value;
    }

    /** Stores a value under its runtime type. */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // Stored as a string set, so its elements must be strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other value is stored as its toString text. A null value removes the key, as
            // putString with null does.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
