// Part of the backend stand-in (see Backend.java): the start-up's endpoints.
package backend;

import com.google.gson.JsonObject;

/** The app's newest release (seed "appVersion"), for the version check on the main screen. */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(Backend b) {
        b.open("app/version", call -> {
            JsonObject release = b.seed("appVersion").getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("version_name", release.get("version_name"));
            answer.add("url", release.get("url"));
            answer.add("force", release.get("force"));
            return answer;
        });
    }
}
