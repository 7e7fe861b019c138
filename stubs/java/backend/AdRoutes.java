package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's ad and push endpoints: the app config with the ad unit ids, an ad type's
 * view config (views today, the daily limit, the reward), a watched ad (counted, its reward added
 * to the diamonds; refused past the limit), the watch-an-ad offer that stands in for a refusal
 * while the day's views last, and the upload of a push token (kept on the account).
 */
final class AdRoutes {
    static final String LIMIT_REACHED = "3001";

    private AdRoutes() {
    }

    private static String viewsKey(String type) {
        return "ad_views_" + type + "_" + LocalDate.now();
    }

    private static int viewsToday(Account a, String type) {
        return (int) a.extra.getOrDefault(viewsKey(type), 0);
    }

    /** Whether the account may still watch an ad of [type] today (below the daily limit). */
    private static boolean mayWatch(JsonObject ads, Account a, String type) {
        return viewsToday(a, type) < ads.get("dailyViews").getAsInt();
    }

    /** The offer to watch an ad of [type] in place of [refusal] while the account may still watch one today. */
    static String refusalOrAdOffer(Backend b, Account a, String type, String refusal, String offer) {
        return mayWatch(b.seed("ads").getAsJsonObject(), a, type) ? offer : refusal;
    }

    private static Map<String, Object> viewConfig(JsonObject ads, Backend.Call call) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("view_count", viewsToday(call.account, call.string("type")));
        config.put("max_count", ads.get("dailyViews").getAsInt());
        config.put("reward", ads.get("rewardDiamonds").getAsInt());
        return config;
    }

    static void register(Backend b) {
        JsonObject ads = b.seed("ads").getAsJsonObject();

        b.route("common/appConfig", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("rewardAdIds", ads.get("rewardAdIds"));
            config.put("interstitialAdIds", ads.get("interstitialAdIds"));
            return config;
        });

        b.route("ad/viewConfig", call -> viewConfig(ads, call));

        b.route("ad/look", call -> {
            String type = call.string("type");
            if (!mayWatch(ads, call.account, type)) throw new Backend.ApiError(LIMIT_REACHED, "no more ads today");
            call.account.extra.put(viewsKey(type), viewsToday(call.account, type) + 1);
            call.account.diamonds += ads.get("rewardDiamonds").getAsInt();
            return null;
        });

        b.route("user/fcmToken", call -> {
            String token = call.string("fcm_token");
            if (token == null || token.isEmpty()) throw new Backend.ApiError("1001", "fcm_token missing");
            call.account.extra.put("fcm_token", token);
            return null;
        });
    }
}
