package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's home endpoints: the hot list (seed "hosts", paged and filtered by country),
 * banners by position (1 top, 2 in the feed), the countries, the charm (1) and fortune (2) ranks of
 * the week and the month, the say-hi list and greetings, the home ads by type, the home-list A/B
 * choice (seed "homeList", kept per account) and leave to filter by a country: "ALL" is free, any
 * other country needs VIP, else it is refused with the store code of seed "countryFilterRefusal".
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("home/anchors", call -> {
            String country = call.string("country");
            int size = Math.max(1, call.integer("page_size", 20));
            int from = (Math.max(1, call.integer("page", 1)) - 1) * size;
            List<JsonObject> hosts = new ArrayList<>();
            for (JsonElement e : b.seed("hosts").getAsJsonArray()) {
                JsonObject host = e.getAsJsonObject();
                if (country == null || country.isEmpty() || "ALL".equals(country) || country.equals(host.get("country").getAsString())) hosts.add(host);
            }
            return Map.of("list", hosts.subList(Math.min(from, hosts.size()), Math.min(from + size, hosts.size())));
        });

        b.route("home/banners", call -> {
            int position = call.integer("position", 1);
            List<JsonElement> list = new ArrayList<>();
            b.seed("banners").getAsJsonArray().forEach(e -> {
                if (e.getAsJsonObject().get("position").getAsInt() == position) list.add(e);
            });
            return Map.of("list", list);
        });

        b.route("home/languages", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", b.seed("countries"));
            data.put("rec_list", b.seed("countries"));
            return data;
        });

        b.route("home/rank", call -> {
            JsonElement entries = b.seed("ranks").getAsJsonObject().getAsJsonObject(call.string("rank_type"))
                    .get("month".equals(call.string("period")) ? "month" : "week");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : entries.getAsJsonArray()) {
                String id = e.getAsJsonArray().get(0).getAsString();
                JsonObject host = ImRoutes.host(b, id);
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("id", Integer.parseInt(id));
                place.put("nickname", host != null ? host.get("nickname").getAsString()
                        : b.seed("fortuneUsers").getAsJsonObject().get(id).getAsString());
                place.put("avatar", "");
                place.put("country_icon", "");
                place.put("levels", host != null ? host.get("levels").getAsInt() : 0);
                place.put("value", e.getAsJsonArray().get(1).getAsLong());
                list.add(place);
            }
            list.sort((x, y) -> Long.compare((Long) y.get("value"), (Long) x.get("value")));
            return list;
        });

        b.route("home/sayHiList", call -> {
            List<JsonObject> online = new ArrayList<>();
            for (JsonElement e : b.seed("hosts").getAsJsonArray()) {
                if (e.getAsJsonObject().get("online").getAsInt() == 3 && online.size() < 3) online.add(e.getAsJsonObject());
            }
            return Map.of("list", online, "content", "Hi, nice to meet you!");
        });

        b.route("home/sayHi", call -> {
            call.account.extra.put("greeted", call.params.get("anchor_id_list").toString());
            return null;
        });

        b.route("common/ads", call -> {
            JsonElement ads = b.seed("homeAds").getAsJsonObject().get(call.string("type"));
            return Map.of("list", ads == null ? List.of() : ads);
        });

        b.route("user/abConfig", call -> {
            Object list = call.account.extra.getOrDefault("index_list", b.seed("homeList").getAsString());
            return Map.of("index_list", list);
        });

        b.route("user/query/4", call -> {
            String country = call.string("extra_info");
            if (!"ALL".equals(country) && !call.account.vip) {
                throw new Backend.ApiError(b.seed("countryFilterRefusal").getAsString(), "VIP only");
            }
            return null;
        });
    }
}
