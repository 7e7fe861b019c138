/*
 * Shared store "device_unique_id" for device attribution ids, the user referrer and the preferred
 * language. Reading a missing id or referrer returns an empty string.
 */
package app.prefs;

import core.AppContext;
import storage.KeyValueStore;
import util.AppUtil;

public final class DevicePrefs {
    public final static DevicePrefs instance = new DevicePrefs();

    public final KeyValueStore prefs;

    public DevicePrefs() {
        prefs = new KeyValueStore(AppContext.context, "device_unique_id");
    }

    public final String getAdjustId() {
        return prefs.getString("adjust_id", "");
    }

    public final String getAppsFlyerId() {
        return prefs.getString("apps_flyer_id", "");
    }

    public final String getAdvertiserId() {
        return prefs.getString("advertiser_id", "");
    }

    public final String getUserReferrer() {
        return prefs.getString("user_referrer", "");
    }

    public final String getFavLanguage() {
        // While nothing is stored, the fallback is recomputed on every read, so it follows
        // AppUtil.getDefaultLanguage until setFavLanguage writes a value.
        return prefs.getString("fav_language", AppUtil.getDefaultLanguage());
    }

    public final void setFavLanguage(String favLanguage) {
        prefs.putString("fav_language", favLanguage);
    }

    public final void setUserReferrer(String referrer) {
        prefs.putString("user_referrer", referrer);
    }
}
