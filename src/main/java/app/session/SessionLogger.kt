/*
 * Both events go through send, which filters them and then posts them asynchronously to the
 * activities edge of appId through the Graph API.
 */
package app.session

import android.content.Context
import app.event.DeprecatedEventFilter
import com.facebook.GraphRequest
import com.facebook.appevents.AppEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the app events that start and end a session; deprecated events are filtered out first.
 */
object SessionLogger {
    const val EVENT_START = "activate_app"
    const val EVENT_END = "deactivate_app"

    @JvmStatic
    fun logStart(appId: String, appKey: String?, context: Context) {
        send(appId, AppEvent(EVENT_START, JSONObject().put("app_key", appKey).put("package", context.packageName)))
    }

    @JvmStatic
    fun logEnd(appId: String, session: SessionInfo?, appKey: String?) {
        if (session == null) return
        // The length is lastTime minus startTime in milliseconds, and zero when lastTime is null.
        // For example, a start of 10000 and a last time of 75000 give 65000 ms, which integer
        // division sends as 65 seconds.
        val length = (session.lastTime ?: session.startTime) - session.startTime
        val params = JSONObject().put("app_key", appKey)
            .put("session_length", length / 1000)
            .put("resume_count", session.resumeCount ?: 0)
        send(appId, AppEvent(EVENT_END, params))
    }

    private fun send(appId: String, event: AppEvent) {
        val events = mutableListOf(event)
        DeprecatedEventFilter.filterDeprecatedEvents(events)
        // When the filter removes the only event, nothing is sent.
        if (events.isEmpty()) return
        val array = JSONArray()
        events.forEach { array.put(it.jsonObject) }
        // The callback is null, so the response is not observed.
        GraphRequest("$appId/activities", JSONObject().put("events", array), null).executeAsync()
    }
}
