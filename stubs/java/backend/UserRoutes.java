package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's login and user endpoints: visitor/social and password login (making or
 * finding an account and returning its token), user info, profile and favourite-language
 * updates, and the account's balances. A cancelled account's login is refused with "7000".
 */
final class UserRoutes {
    static final String CANCELLED = "7000";

    private UserRoutes() {
    }

    static void register(Backend b) {
        JsonElement seeded = b.seed("accounts");
        if (seeded != null) seeded.getAsJsonArray().forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Account a = create(b, 4, o.get("nickname").getAsString());
            a.email = o.get("email").getAsString();
            a.password = o.get("password").getAsString();
            a.cancelled = o.has("cancelled") && o.get("cancelled").getAsBoolean();
        });

        b.open("user/socialLogin", call -> {
            String token = call.string("token");
            int type = call.integer("login_type", 0);
            if (token == null || token.isEmpty() || type < 1 || type > 3) throw new Backend.ApiError("1001", "login token missing");
            String key = type + ":" + token;
            Account account = b.accounts.stream().filter(a -> key.equals(a.socialKey)).findFirst().orElse(null);
            boolean created = account == null;
            if (created) {
                account = create(b, type == 3 ? 7 : type, (type == 3 ? "Visitor" : "User") + (b.accounts.size() + 1));
                account.socialKey = key;
            }
            return login(b, account, created);
        });

        b.open("user/pwdLogin", call -> {
            String email = call.string("email");
            String password = call.string("password");
            if (email == null || email.isEmpty() || password == null || password.isEmpty()) throw new Backend.ApiError("1001", "email and password required");
            Account account = b.accounts.stream().filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
            boolean created = account == null;
            if (created) {
                account = create(b, 4, email.split("@")[0]);
                account.email = email;
                account.password = password;
            } else if (!password.equals(account.password)) {
                throw new Backend.ApiError("1002", "wrong email or password");
            }
            return login(b, account, created);
        });

        b.route("user/info", call -> userData(call.account, false));

        b.route("user/update", call -> {
            if (call.params.has("query_type")) {
                // Leave to open a paid feature (query_type 4 country filter, 8 diamond store): the
                // area that owns the feature answers it under "user/query/<query_type>"; without
                // one it is given.
                Backend.Handler query = b.handler("user/query/" + call.string("query_type"));
                return query == null ? null : query.handle(call);
            }
            Account a = call.account;
            if (call.params.has("nickname")) a.nickname = call.string("nickname");
            if (call.params.has("gender")) a.gender = call.integer("gender", a.gender);
            if (call.params.has("introduction")) a.introduction = call.string("introduction");
            if (call.params.has("birthday")) a.birthday = call.string("birthday");
            if (call.params.has("pic")) a.avatar = call.string("pic");
            return null;
        });

        b.route("user/favLanguages", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            b.seed("languages").getAsJsonArray().forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("language", o.get("language").getAsString());
                item.put("name", o.get("name").getAsString());
                item.put("selected", o.get("language").getAsString().equals(call.account.favLanguage));
                list.add(item);
            });
            return Map.of("favLanguage", Map.of("list", list));
        });

        b.route("user/setFavLanguage", call -> {
            String language = call.string("language");
            boolean known = false;
            for (JsonElement e : b.seed("languages").getAsJsonArray()) {
                known |= e.getAsJsonObject().get("language").getAsString().equals(language);
            }
            if (!known) throw new Backend.ApiError("1003", "unknown language");
            call.account.favLanguage = language;
            return null;
        });

        b.route("user/account", call -> {
            Account a = call.account;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("seconds", a.seconds);
            data.put("free_cards", a.cards);
            data.put("seconds_reward", a.secondsReward);
            data.put("diamonds", a.diamonds);
            return data;
        });
    }

    /** A new account with the starting balances of seed "newAccount". */
    private static Account create(Backend b, int loginType, String nickname) {
        Account a = b.newAccount();
        a.loginType = loginType;
        a.nickname = nickname;
        JsonElement start = b.seed("newAccount");
        if (start != null) {
            JsonObject s = start.getAsJsonObject();
            a.diamonds = s.get("diamonds").getAsInt();
            a.cards = s.get("free_cards").getAsInt();
            a.seconds = s.get("seconds").getAsInt();
        }
        return a;
    }

    private static Object login(Backend b, Account account, boolean created) throws Backend.ApiError {
        if (account.cancelled) throw new Backend.ApiError(CANCELLED, "account cancelled");
        b.login(account);
        return userData(account, created);
    }

    /** The account as the app's UserData reads it. */
    static Map<String, Object> userData(Account a, boolean isRegister) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", a.id);
        user.put("nickname", a.nickname);
        user.put("avatar", a.avatar);
        user.put("avatar_verify", "");
        user.put("gender", a.gender);
        user.put("login_type", a.loginType);
        user.put("role", a.role);
        Map<String, Object> levels = new LinkedHashMap<>();
        levels.put("user_levels", a.level);
        levels.put("empirical_value", 100 * (a.level + 1));
        levels.put("empirical_cur", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", a.token);
        data.put("user", user);
        data.put("isRegister", isRegister);
        data.put("diamonds", a.diamonds);
        data.put("is_vip", a.vip);
        data.put("card_num", a.cards);
        data.put("vip_entrance", true);
        data.put("vip_expire_time", a.vipExpireTime);
        data.put("isDisplayInviteCode", true);
        data.put("invite_code", a.extra.getOrDefault("inviteCode", ""));
        data.put("user_levels_info", levels);
        data.put("is_card_flag", a.cards > 0);
        return data;
    }
}
