package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the app's backend server (which can't be had here): a small HTTP server on
 * 127.0.0.1 that answers the paths of the app's service interfaces (network.ApiService,
 * network.UserService2) with the envelope {"errorCode": "0" | code, "errorMsg": ..., "data": ...}.
 * State (accounts and whatever the areas keep) lives in memory; seed data is every JSON file in
 * stubs/data/, their top-level keys merged (read with seed("key")).
 *
 * How an area adds its endpoints: write stubs/java/backend/AreaRoutes.java with
 * {@code static void register(Backend b)} calling {@code b.route(path, call -> data)} (the caller's
 * token must name an account, else error "401") or {@code b.open(path, ...)} (no account needed),
 * add a line {@code AREAS.add(AreaRoutes::register);} to the static block below, and put its data in stubs/data/area.json.
 * A handler computes its answer from call.params (the JSON body plus query parameters),
 * call.account and the state; it refuses with {@code throw new ApiError(code, message)}.
 *
 * Backend.startLocal() starts one server on a free port and points the system property
 * peachu.base.url (read by config.AppConfig) at it; tests and the launcher call
 * backend.LocalBackend.start() (src/test/java), which also sets AppConfig.BASE_URL.
 */
public final class Backend {
    public static final String TOKEN_HEADER = "token";
    public static final String TOKEN_ERROR = "401";

    private static final List<Consumer<Backend>> AREAS = new ArrayList<>();

    static {
        AREAS.add(UserRoutes::register);
        AREAS.add(StartRoutes::register);
        AREAS.add(ImRoutes::register);
        AREAS.add(AdRoutes::register);
        AREAS.add(SignRoutes::register);
        AREAS.add(MineRoutes::register);
        AREAS.add(MatchRoutes::register);
        AREAS.add(CallRoutes::register);
        AREAS.add(StoreRoutes::register);
        AREAS.add(HomeRoutes::register);
        AREAS.add(WebRoutes::register);
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A refusal: answered as errorCode/errorMsg with no data. */
    public static final class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters and the account its token names (null on open paths). */
    public static final class Call {
        public final JsonObject params;
        public final Account account;
        public final String token;

        Call(JsonObject params, Account account, String token) {
            this.params = params;
            this.account = account;
            this.token = token;
        }

        public String string(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int defValue) {
            String s = string(key);
            try {
                return s == null ? defValue : Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    private static Backend local;

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsAccount = new HashMap<>();
    private final JsonObject seed = new JsonObject();
    public final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private long nextId = 100001;
    private HttpServer server;

    public Backend(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                JsonObject part = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
                part.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        AREAS.forEach(area -> area.accept(this));
    }

    /** Starts one backend for this process on a free port and sets peachu.base.url to it. */
    public static synchronized String startLocal() throws IOException {
        if (local == null) {
            local = new Backend(new File(System.getProperty("peachu.stub.data", "stubs/data")));
            local.start(0);
            System.setProperty("peachu.base.url", local.baseUrl());
        }
        return local.baseUrl();
    }

    public static synchronized Backend local() {
        return local;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
        needsAccount.put(path, true);
    }

    public void open(String path, Handler handler) {
        routes.put(path, handler);
        needsAccount.put(path, false);
    }

    public Handler handler(String path) {
        return routes.get(path);
    }

    public JsonElement seed(String key) {
        return seed.get(key);
    }

    public Account newAccount() {
        Account a = new Account(nextId++);
        accounts.add(a);
        return a;
    }

    /** Gives the account a new token; the old one stops working. */
    public String login(Account account) {
        if (account.token != null) byToken.remove(account.token);
        account.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(account.token, account);
        return account.token;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "{}");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            JsonObject params = params(exchange);
            String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            Account account = token == null ? null : byToken.get(token);
            if (needsAccount.get(path) && account == null) throw new ApiError(TOKEN_ERROR, "token invalid");
            Object data = handler.handle(new Call(params, account, token));
            answer.put("errorCode", "0");
            answer.put("errorMsg", "success");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("errorCode", e.code);
            answer.put("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{}");
            return;
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        if (body.isJsonObject()) params = body.getAsJsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
