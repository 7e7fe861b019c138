/*
 * Holds one shared key-value store named "ab_test_mode", created when the class first loads.
 */
package app.prefs;

import core.AppContext;
import storage.KeyValueStore;

public final class AbTestPrefs {
    public final static AbTestPrefs instance = new AbTestPrefs();

    public final KeyValueStore prefs;

    public AbTestPrefs() {
        this.prefs = new KeyValueStore(AppContext.context, "ab_test_mode");
    }

}
