package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's sign-in and day-box endpoints (seed data in stubs/data/sign.json): the
 * daily sign-in prizes, signing in with a prize's task id (once a day per account, its amount added
 * to the diamonds), the sign-in config, and the day box, which opens once every intervalSeconds
 * and gives one of its prizes in diamonds.
 */
final class SignRoutes {
    static final String SIGNED_TODAY = "4001";
    static final String UNKNOWN_TASK = "4002";
    static final String BOX_NOT_READY = "4101";
    private static final Random RANDOM = new Random();

    private SignRoutes() {
    }

    static void register(Backend b) {
        JsonObject box = b.seed("dayBox").getAsJsonObject();
        long interval = box.get("intervalSeconds").getAsLong();

        b.route("sign/prizes", call -> Map.of("list", b.seed("signPrizes")));

        b.route("sign/signIn", call -> {
            Account a = call.account;
            String taskId = call.string("task_id");
            JsonObject prize = null;
            for (JsonElement e : b.seed("signPrizes").getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(taskId)) prize = e.getAsJsonObject();
            }
            if (prize == null) throw new Backend.ApiError(UNKNOWN_TASK, "unknown task");
            if (LocalDate.now().toString().equals(a.extra.get("signDate"))) throw new Backend.ApiError(SIGNED_TODAY, "already signed in today");
            a.extra.put("signDate", LocalDate.now().toString());
            a.diamonds += prize.get("amount").getAsInt();
            return null;
        });

        b.route("sign/config", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("first", !call.account.extra.containsKey("signDate"));
            data.put("checkin", LocalDate.now().toString().equals(call.account.extra.get("signDate")));
            return data;
        });

        b.route("dayBox/config", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("next_seconds", nextSeconds(call.account, interval));
            data.put("total_seconds", interval);
            data.put("sign_turntable_config", box.get("prizes"));
            return data;
        });

        b.route("dayBox/open", call -> {
            Account a = call.account;
            if (nextSeconds(a, interval) > 0) throw new Backend.ApiError(BOX_NOT_READY, "the box is not ready yet");
            List<String> prizes = new ArrayList<>();
            box.getAsJsonArray("prizes").forEach(e -> prizes.add(e.getAsString()));
            int diamonds = Integer.parseInt(prizes.get(RANDOM.nextInt(prizes.size())));
            a.diamonds += diamonds;
            a.extra.put("dayBoxOpened", System.currentTimeMillis());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("diamonds", diamonds);
            data.put("next_seconds", interval);
            return data;
        });
    }

    /** Seconds until the account's day box opens again (0: it can be opened). */
    private static long nextSeconds(Account a, long interval) {
        Object opened = a.extra.get("dayBoxOpened");
        if (opened == null) return 0;
        return Math.max(0, interval - (System.currentTimeMillis() - (Long) opened) / 1000);
    }
}
