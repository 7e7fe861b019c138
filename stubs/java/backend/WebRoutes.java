package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's yx and web endpoints: the yx list page (title and game covers), its
 * notification lines and banners, and the customer-service page's address for the caller. Pages and
 * images named in stubs/data/yx.json by path are answered as addresses on this server.
 */
final class WebRoutes {
    private WebRoutes() {
    }

    static void register(Backend b) {
        b.route("yx/list", call -> {
            JsonObject page = b.seed("yxPage").getAsJsonObject().deepCopy();
            for (JsonElement game : page.getAsJsonArray("list")) {
                absolute(b, game.getAsJsonObject(), "yxUrl");
                absolute(b, game.getAsJsonObject(), "cover");
            }
            return page;
        });

        b.route("yx/notify", call -> list(b, "yxNotify", "avatar"));

        b.route("yx/banner", call -> {
            JsonObject banners = list(b, "yxBanners", "img");
            for (JsonElement banner : banners.getAsJsonArray("list")) {
                JsonElement jump = banner.getAsJsonObject().get("jump_config");
                if (jump != null && jump.isJsonObject()) absolute(b, jump.getAsJsonObject(), "url");
            }
            return banners;
        });

        b.route("common/serviceLink", call ->
                b.baseUrl() + b.seed("serviceLink").getAsString() + "?uid=" + call.account.id);
    }

    /** {"list": the seeded array under key}, each item's field made an address on this server. */
    private static JsonObject list(Backend b, String key, String field) {
        JsonArray items = b.seed(key).getAsJsonArray().deepCopy();
        items.forEach(item -> absolute(b, item.getAsJsonObject(), field));
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    private static void absolute(Backend b, JsonObject o, String field) {
        if (o.has(field)) o.addProperty(field, b.baseUrl() + o.get(field).getAsString());
    }
}
