package backend;

import com.google.gson.JsonObject;

import io.agora.rtc.RtcEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's call endpoints: a like for a host (counted in its seed "hosts" entry,
 * which anchor/info shows), starting a call (a new channel for a host, or the channel of an
 * invitation being accepted, named "hostId_userId_n"; refused with "8101" when the account has no card, free seconds or enough
 * diamonds for a minute, or offered an ad for coins, "8102", while it may still watch one today) and the account's call
 * records, newest first, their duration read from the RTC stand-in's log of the channel.
 */
final class CallRoutes {
    static final int MINUTE_PRICE = 60;
    static final int PAGE_SIZE = 20;
    private static final String RECORDS = "callRecords";

    private CallRoutes() {
    }

    static void register(Backend b) {
        b.route("user/beLike", call -> {
            JsonObject host = ImRoutes.host(b, call.string("be_like"));
            if (host == null) throw new Backend.ApiError("1004", "host not found");
            host.addProperty("like", host.get("like").getAsInt() + 1);
            return null;
        });

        b.route("call/start", call -> {
            Account a = call.account;
            String channel = call.string("channel_name");
            String hostId = channel == null ? call.string("anchor_id") : channel.split("_")[0];
            JsonObject host = ImRoutes.host(b, hostId);
            if (host == null) throw new Backend.ApiError("1004", "host not found");
            if (a.cards <= 0 && a.seconds <= 0 && a.diamonds < MINUTE_PRICE) {
                throw new Backend.ApiError(AdRoutes.refusalOrAdOffer(b, a, "coin", "8101", "8102"), "not enough coins");
            }
            List<Map<String, Object>> records = records(a);
            if (channel == null) channel = hostId + "_" + a.id + "_" + (records.size() + 1);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("anchor_id", host.get("id").getAsInt());
            record.put("nickname", host.get("nickname").getAsString());
            record.put("avatar", host.get("avatar").getAsString());
            record.put("channel", channel);
            record.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            records.add(0, record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("channel_name", channel);
            data.put("anchor_id", host.get("id").getAsInt());
            return data;
        });

        b.route("call/records", call -> {
            List<Map<String, Object>> records = records(call.account);
            int from = Math.max(0, (call.integer("page", 1) - 1) * PAGE_SIZE);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> r : records.subList(Math.min(from, records.size()), Math.min(from + PAGE_SIZE, records.size()))) {
                Map<String, Object> item = new LinkedHashMap<>(r);
                item.remove("channel");
                item.put("duration", RtcEngine.channelSeconds((String) r.get("channel")));
                page.add(item);
            }
            return Map.of("records", page);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Account a) {
        return (List<Map<String, Object>>) a.extra.computeIfAbsent(RECORDS, k -> new ArrayList<Map<String, Object>>());
    }
}
