package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for matching (seed "match" in match.json): the match screen's
 * header, matching with the online hosts in turn (each match kept in the account's history), and
 * the constellation match with its daily allowance and the sign that the birthday gives.
 */
final class MatchRoutes {
    static final String NO_TIMES_LEFT = "1101";
    private static final int[] SIGN_STARTS = {120, 219, 321, 420, 521, 621, 723, 823, 923, 1023, 1122, 1222};

    private MatchRoutes() {
    }

    static void register(Backend b) {
        b.route("match/info", call -> {
            List<String> avatars = new ArrayList<>();
            online(b).forEach(h -> avatars.add(h.get("avatar").getAsString()));
            return Map.of("online_num", avatars.size(), "avatars", avatars);
        });

        b.route("match/anchors", call -> match(b, call.account));

        b.route("match/constellationInfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("myConstellation", sign(call.account.birthday));
            data.put("todayTimes", timesLeft(b, call.account));
            return data;
        });

        b.route("match/constellation", call -> {
            Account a = call.account;
            int left = timesLeft(b, a);
            if (left < 1) throw new Backend.ApiError(NO_TIMES_LEFT, "no constellation matches left today");
            a.extra.put("matchUsed", (int) a.extra.get("matchUsed") + 1);
            return match(b, a);
        });

        b.route("match/history", call -> {
            List<JsonObject> list = new ArrayList<>();
            history(call.account).forEach(id -> list.add(ImRoutes.host(b, id)));
            return Map.of("list", list);
        });
    }

    /** The next online host in turn for this account, kept first in its history. */
    private static Object match(Backend b, Account a) throws Backend.ApiError {
        List<JsonObject> online = online(b);
        if (online.isEmpty()) throw new Backend.ApiError("1100", "no host online");
        int next = (int) a.extra.getOrDefault("matchNext", 0);
        JsonObject host = online.get(next % online.size());
        a.extra.put("matchNext", next + 1);
        List<String> history = history(a);
        history.remove(host.get("id").getAsString());
        history.add(0, host.get("id").getAsString());
        Map<String, Object> anchor = new LinkedHashMap<>();
        for (String key : new String[]{"id", "nickname", "avatar", "video_url"}) anchor.put(key, host.get(key));
        return Map.of("list", List.of(anchor), "config", Map.of("match_seconds", setting(b, "matchSeconds")));
    }

    /** The hosts online (status 3; 1 is offline, 2 busy). */
    private static List<JsonObject> online(Backend b) {
        List<JsonObject> online = new ArrayList<>();
        for (JsonElement e : b.seed("hosts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("online").getAsInt() == 3) online.add(e.getAsJsonObject());
        }
        return online;
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(Account a) {
        return (List<String>) a.extra.computeIfAbsent("matchHistory", k -> new ArrayList<String>());
    }

    /** Today's constellation matches left; the count starts again each day. */
    private static int timesLeft(Backend b, Account a) {
        String today = LocalDate.now().toString();
        if (!today.equals(a.extra.put("matchDay", today))) a.extra.put("matchUsed", 0);
        return setting(b, "timesPerDay") - (int) a.extra.get("matchUsed");
    }

    /** The sign of a "yyyy-MM-dd" birthday, 1 (from 20 January) to 12 (from 22 December), or null without one. */
    static Integer sign(String birthday) {
        if (birthday == null || birthday.length() < 10) return null;
        int day = Integer.parseInt(birthday.substring(5, 7)) * 100 + Integer.parseInt(birthday.substring(8, 10));
        int sign = 0;
        while (sign < SIGN_STARTS.length && day >= SIGN_STARTS[sign]) sign++;
        return sign == 0 ? 12 : sign;
    }

    private static int setting(Backend b, String key) {
        return b.seed("match").getAsJsonObject().get(key).getAsInt();
    }
}
