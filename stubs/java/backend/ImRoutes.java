package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the messages area: a host's profile (seed "hosts", shared
 * with the areas that list hosts), the hosts who liked the user (seed "likedByNewUsers" for a new
 * account), and spending a card on a host's locked video.
 */
final class ImRoutes {
    static final String NOT_ENOUGH_CARDS = "8202";
    private static final int PAGE_SIZE = 20;

    private ImRoutes() {
    }

    static void register(Backend b) {
        b.route("anchor/info", call -> {
            String id = call.string("anchor_id");
            JsonObject host = host(b, id != null ? id : call.string("be_like"));
            if (host == null) throw new Backend.ApiError("1004", "no such host");
            return Map.of("profile", host);
        });

        b.route("user/likeVisitors", call -> {
            List<JsonObject> likes = new ArrayList<>();
            JsonElement ids = b.seed("likedByNewUsers");
            if (ids != null) ids.getAsJsonArray().forEach(id -> {
                JsonObject host = host(b, id.getAsString());
                if (host != null) likes.add(host);
            });
            int page = Math.max(1, call.integer("page", 1));
            int from = Math.min(likes.size(), (page - 1) * PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", likes.subList(from, Math.min(likes.size(), from + PAGE_SIZE)));
            data.put("total", likes.size());
            return data;
        });

        b.route("store/order", call -> {
            Account a = call.account;
            if (a.cards < 1) throw new Backend.ApiError(NOT_ENOUGH_CARDS, "not enough cards");
            a.cards--;
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", call.string("content_id"));
            video.put("free", true);
            return Map.of("list", List.of(video));
        });
    }

    /** The seeded host with this id, or null. */
    static JsonObject host(Backend b, String id) {
        JsonElement hosts = b.seed("hosts");
        if (id == null || hosts == null) return null;
        for (JsonElement e : hosts.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
