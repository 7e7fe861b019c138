/*
 * Records which named guides have been shown, as boolean flags under "guide_"-prefixed keys in the
 * shared "guide_prefs" store. markGuideShown writes true; isGuideShown reads the flag and gives
 * false when it is absent.
 */
package app.prefs;

import android.content.SharedPreferences;
import util.PrefixConcat;

import core.AppContext;
import storage.KeyValueStore;

import java.util.Set;

public final class GuidePrefs {
    public final static GuidePrefs instance = new GuidePrefs();

    public final KeyValueStore prefs;

    public GuidePrefs() {
        this.prefs = new KeyValueStore(AppContext.context, "guide_prefs");
    }

    public final boolean isGuideShown(String vsGuide) {
        // The key here comes from PrefixConcat.concat, while markGuideShown builds it with +; both
        // must produce the same text for a mark to be seen.
        return prefs.getBoolean(PrefixConcat.concat("guide_", vsGuide), false);
    }

    public final void markGuideShown(String vsGuide) {
        Boolean value = Boolean.TRUE;
        // Any exception is caught and dropped, so a failed write gives the caller no signal.
        try {
            String key = "guide_" + vsGuide;
            // Stores the value according to its runtime type
            if ((Object) value instanceof String) {
                prefs.putString(key, (String) (Object) value);
            } else if (value instanceof Boolean) {
                // value is always Boolean.TRUE, so this branch performs the write.
                prefs.putBoolean(key, value);
            } else if ((Object) value instanceof Integer) {
                prefs.putInt(key, (Integer) (Object) value);
            } else if ((Object) value instanceof Long) {
                prefs.putLong(key, (Long) (Object) value);
            } else if ((Object) value instanceof Set) {
                Set set = (Set) (Object) value;
                SharedPreferences preferences = prefs.preferences;
                if (preferences != null) {
                    preferences.edit().putStringSet(key, set).apply();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
