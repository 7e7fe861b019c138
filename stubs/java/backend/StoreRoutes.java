package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's store endpoints (seed data in stubs/data/store.json): payment methods,
 * the VIP ticket page and pop-up, the products of each store dialog (by pop code), orders and
 * their confirmation, and whether a page shows an ad. An order is made for a product and a payment
 * method; it is confirmed with the purchase token that the billing service gave for its sku, once,
 * and only then are the product's coins, cards and VIP days credited. Products marked "once" (first
 * charge, new-user pack) are offered until bought.
 */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(Backend b) {
        b.route("store/payments", call -> b.seed("payments"));

        b.route("store/vipTicketStore", call -> {
            Account a = call.account;
            boolean lifetime = Boolean.TRUE.equals(a.extra.get("vipLifetime"));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("name", a.nickname);
            user.put("avatar", a.avatar);
            user.put("vip_expired_time", a.vip && !lifetime ? a.vipExpireTime : "");
            user.put("is_life_time", lifetime);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_info", user);
            data.put("equity_url", vipTicket(b).get("equity_url").getAsString());
            data.put("button_text", lifetime ? "Lifetime VIP" : a.vip ? "Renew" : "Buy now");
            data.put("product_list", products(b, a, "vip_ticket"));
            return data;
        });

        b.route("store/vipTicketPopUp", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("equity_list", vipTicket(b).get("equity_list"));
            data.put("product_list", products(b, call.account, "vip_ticket"));
            data.put("know_more_text", vipTicket(b).get("know_more_text").getAsString());
            return data;
        });

        b.route("store/popProducts", call -> {
            JsonElement pop = b.seed("pops").getAsJsonObject().get(String.valueOf(call.string("pop_code")));
            if (pop == null) throw new Backend.ApiError("2001", "unknown pop code");
            List<Map<String, Object>> list = new ArrayList<>();
            pop.getAsJsonObject().getAsJsonArray("kinds")
                    .forEach(kind -> list.addAll(products(b, call.account, kind.getAsString())));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", pop.getAsJsonObject().get("title").getAsString());
            data.put("describe", pop.getAsJsonObject().get("describe").getAsString());
            data.put("product_list", list);
            return data;
        });

        b.route("store/createOrder", call -> {
            JsonObject product = product(b, call.account, "id", call.string("product_id"));
            boolean payment = false;
            for (JsonElement e : b.seed("payments").getAsJsonArray()) {
                payment |= e.getAsJsonObject().get("id").getAsString().equals(call.string("payment_id"));
            }
            if (product == null) throw new Backend.ApiError("2002", "product not on sale");
            if (!payment) throw new Backend.ApiError("2003", "unknown payment method");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_no", UUID.randomUUID().toString().replace("-", ""));
            order.put("sku", product.get("sku").getAsString());
            order.put("source", call.string("source"));
            orders(call.account).add(order);
            return order;
        });

        b.route("store/confirmOrder", call -> {
            String sku = call.string("sku");
            String token = call.string("purchase_token");
            if (token == null || token.isEmpty()) throw new Backend.ApiError("2004", "purchase token missing");
            Map<String, Object> order = null;
            for (Map<String, Object> o : orders(call.account)) {
                if (token.equals(o.get("purchase_token"))) throw new Backend.ApiError("2005", "purchase already confirmed");
                if (order == null && o.get("purchase_token") == null && o.get("sku").equals(sku)) order = o;
            }
            if (order == null) throw new Backend.ApiError("2006", "no open order for " + sku);
            order.put("purchase_token", token);
            credit(call.account, product(b, null, "sku", sku));
            return UserRoutes.userData(call.account, false);
        });

        b.route("ad/viewPage", call -> {
            boolean view = false;
            for (JsonElement e : b.seed("adPages").getAsJsonArray()) {
                view |= e.getAsString().equals(call.string("page_type"));
            }
            return Map.of("isView", view);
        });
    }

    private static JsonObject vipTicket(Backend b) {
        return b.seed("vipTicket").getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("orders", k -> new ArrayList<Map<String, Object>>());
    }

    /** Whether the account has a confirmed order for the sku. */
    private static boolean bought(Account a, String sku) {
        return orders(a).stream().anyMatch(o -> o.get("purchase_token") != null && o.get("sku").equals(sku));
    }

    /** The seeded product whose field equals value, if on sale to the account (null: any). */
    private static JsonObject product(Backend b, Account a, String field, String value) {
        for (JsonElement e : b.seed("products").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get(field).getAsString().equals(value) && (a == null || onSale(a, p))) return p;
        }
        return null;
    }

    private static boolean onSale(Account a, JsonObject p) {
        return !(p.has("once") && p.get("once").getAsBoolean() && bought(a, p.get("sku").getAsString()));
    }

    /** The products of a kind on sale to the account, with the fields that the app reads. */
    private static List<Map<String, Object>> products(Backend b, Account a, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : b.seed("products").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("kind").getAsString().equals(kind) || !onSale(a, p)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"id", "sku", "name", "display_unit", "display_price", "describe", "discount", "goo_price"}) {
                if (p.has(key)) item.put(key, p.get(key));
            }
            list.add(item);
        }
        return list;
    }

    private static void credit(Account a, JsonObject p) {
        if (p.has("diamonds")) a.diamonds += p.get("diamonds").getAsInt();
        if (p.has("cards")) a.cards += p.get("cards").getAsInt();
        if (p.has("lifetime")) a.extra.put("vipLifetime", true);
        if (p.has("vip_days") || p.has("lifetime")) {
            LocalDate from = a.vip && !a.vipExpireTime.isEmpty() ? LocalDate.parse(a.vipExpireTime) : LocalDate.now();
            a.vipExpireTime = from.plusDays(p.has("vip_days") ? p.get("vip_days").getAsInt() : 0).toString();
            a.vip = true;
        }
    }
}
