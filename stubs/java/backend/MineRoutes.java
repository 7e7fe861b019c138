package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of the mine tab and reports: binding an invitation code (another
 * account's id, once per account), leave to open the diamond store (query_type 8: a new account is
 * offered the new-user pack, code "8301", once before the store opens) and reporting a user.
 */
final class MineRoutes {
    static final String UNKNOWN_CODE = "4201";
    static final String ALREADY_BOUND = "4202";
    static final String NEW_USER_PACK = "8301";

    private MineRoutes() {
    }

    static void register(Backend b) {
        b.route("user/bindInviteCode", call -> {
            Account a = call.account;
            String code = call.string("invite_code");
            if (a.extra.containsKey("inviteCode")) throw new Backend.ApiError(ALREADY_BOUND, "an invitation code is already bound");
            boolean known = b.accounts.stream().anyMatch(o -> o != a && String.valueOf(o.id).equals(code));
            if (!known) throw new Backend.ApiError(UNKNOWN_CODE, "unknown invitation code");
            a.extra.put("inviteCode", code);
            return null;
        });

        b.route("user/query/8", call -> {
            if (call.account.extra.put("newUserPackOffered", true) == null) throw new Backend.ApiError(NEW_USER_PACK, "new-user pack on sale");
            return null;
        });

        b.route("user/report", call -> {
            String target = call.string("target_id");
            String reason = call.string("reason");
            if (target == null || target.isEmpty() || reason == null || reason.isEmpty()) throw new Backend.ApiError("1001", "target and reason required");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("type", call.integer("type", 0));
            report.put("target_id", target);
            report.put("reason", reason);
            reports(call.account).add(report);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports(Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent("reports", k -> new ArrayList<Map<String, Object>>());
    }
}
