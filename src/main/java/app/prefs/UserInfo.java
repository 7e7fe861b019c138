/*
 * Keeps the signed-in user's profile and token in the "BasePrefs" store and can build a sorted map
 * of user properties from it. getInstance lazily creates one store-backed instance. new
 * UserInfo(1) instead copies that instance's values, plus device, app and config data, into a map.
 * data holds one form or the other, so the store getters and setters work only on store-backed
 * objects and putProperty only on map-backed ones; the wrong pairing throws ClassCastException.
 */
package app.prefs;

import android.os.Build;
import android.text.TextUtils;

import util.AppUtil;

import com.cb.base.R;

import config.AppConfig;
import core.AppContext;
import storage.KeyValueStore;

import java.util.Map;
import java.util.TreeMap;

public final class UserInfo {
    public static volatile UserInfo instance;

    // A KeyValueStore for the stored user, or a map of user properties when built with mode 1
    public Object data;

    /**
     * Any mode other than 1 gives the store-backed form.
     */
    public UserInfo(int mode) {
        if (mode != 1) {
            this.data = new KeyValueStore(AppContext.context, "BasePrefs");
            return;
        }
        this.data = null;
        // A TreeMap keeps the properties in key order.
        Map properties = new TreeMap();
        // Every profile value is read from the singleton, which getInstance creates here if
        // needed, so a mode-1 object never becomes the singleton. Numbers become strings; with
        // nothing stored, $sex is "3" and $age is "-1" from the getters' defaults. City has no
        // getter and is read straight from the singleton's store under "user_city".
        this.data = properties;
        ((Map)this.data).put("$ID", getInstance().getId());
        ((Map)this.data).put("$nickname", getInstance().getName());
        ((Map)this.data).put("$sex", getInstance().getGender() + "");
        ((Map)this.data).put("$version", AppUtil.getVersion());
        ((Map)this.data).put("$city", ((KeyValueStore)getInstance().data).getString("user_city", ""));
        ((Map)this.data).put("$age", getInstance().getAge() + "");
        ((Map)this.data).put("$phoneBrand", Build.BRAND);
        ((Map)this.data).put("$osVersion", Build.VERSION.RELEASE);
        ((Map)this.data).put("$os", "Android");
        ((Map)this.data).put("$role", "1");
        ((Map)this.data).put("$utmSource", DevicePrefs.instance.getUserReferrer());
        ((Map)this.data).put("$platform", AppConfig.platform + "");
        ((Map)this.data).put("channel", AppConfig.channel);
        ((Map)this.data).put("$app", AppContext.context.getString(R.string.app_name));
        ((Map)this.data).put("$bundle", AppUtil.getBundleId());
        ((Map)this.data).put("$locale", AppUtil.getLocale());
        ((Map)this.data).put("$appId", AppConfig.APP_ID);
        ((Map)this.data).put("$env", AppConfig.environment);
        ((Map)this.data).put("$deviceId", AppUtil.getDeviceId());
    }


    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized(UserInfo.class) {
                if (instance == null) {
                    instance = new UserInfo(0);
                }
            }
        }

        return instance;
    }

    public final boolean isLoggedIn() {
        // A missing token reads as "" and counts as logged out.
        return !TextUtils.isEmpty(this.getToken());
    }

    /**
     * The key joins id and timer type with no separator, e.g. id "42" and type "call" give
     * "count_time_42call".
     */
    public final void saveCountTime(long savedSeconds, String timerType) {
        ((KeyValueStore)this.data).putLong("count_time_" + this.getId() + timerType, savedSeconds);
    }

    /**
     * Valid only on a map-backed object built with mode 1.
     */
    public final void putProperty(String key, Object value) {
        ((Map)this.data).put(key, value);
    }

    public final int getAge() {
        // -1 marks an unset age.
        return ((KeyValueStore)this.data).getInt("user_age", -1);
    }


    public final String getPhoto() {
        return ((KeyValueStore)this.data).getString("user_photo", "");
    }

    public final String getCalledAnchorIds() {
        return ((KeyValueStore)this.data).getString("called_anchor_ids", "");
    }


    public final int getGender() {
        return ((KeyValueStore)this.data).getInt("user_gender", 3);
    }

    public final String getName() {
        return ((KeyValueStore)this.data).getString("user_name", "");
    }

    public final int getRole() {
        return ((KeyValueStore)this.data).getInt("user_role", 1);
    }

    public final String getToken() {
        return ((KeyValueStore)this.data).getString("user_token", "");
    }

    public final String getId() {
        return ((KeyValueStore)this.data).getString("user_id", "");
    }

    public final String getVideoedAnchorIds() {
        return ((KeyValueStore)this.data).getString("videoed_anchor_ids", "");
    }



    public final void setAge(int age) {
        ((KeyValueStore)this.data).putInt("user_age", age);
    }

    public final void setPhoto(String photo) {
        ((KeyValueStore)this.data).putString("user_photo", photo);
    }

    public final void setGender(int gender) {
        ((KeyValueStore)this.data).putInt("user_gender", gender);
    }

    public final void setLoginType(int type) {
        ((KeyValueStore)this.data).putInt("login_type", type);
    }

    public final void setName(String name) {
        ((KeyValueStore)this.data).putString("user_name", name);
    }

    public final void setRole(int role) {
        ((KeyValueStore)this.data).putInt("user_role", role);
    }

    public final void setShowDiscover(boolean show) {
        ((KeyValueStore)this.data).putBoolean("is_show_discover", show);
    }

    public final void setNewUserRecommend(boolean value) {
        ((KeyValueStore)this.data).putBoolean("new_user_recommend_", value);
    }

    public final void setToken(String token) {
        ((KeyValueStore)this.data).putString("user_token", token);
    }

    public final void setId(String id) {
        ((KeyValueStore)this.data).putString("user_id", id);
    }
    public final void setVip(boolean vip) {
        ((KeyValueStore)this.data).putBoolean("user_is_vip", vip);
    }

}
