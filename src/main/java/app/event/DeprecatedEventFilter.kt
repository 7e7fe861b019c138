/*
 * Reads deprecated-event rules from the app settings returned by FetchedAppSettingsManager and
 * removes events whose names are marked deprecated from an event list. enable sets the flag and
 * loads the rules; filterDeprecatedEvents does nothing until that flag is set. Both entry points
 * return early when CrashHandler reports this object disabled, and both route Throwables they do
 * not swallow to CrashHandler.
 */
package app.event

import androidx.annotation.RestrictTo
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import app.crash.CrashHandler
import org.json.JSONArray
import org.json.JSONObject
import sdkcore.AppContextHolder

/**
 * Loads deprecated event rules from the fetched app settings and removes events
 * marked as deprecated from a list of events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    /**
     * Holds events that are not wholly deprecated, each with its list of deprecated parameter
     * names; filterDeprecatedEvents does not read it.
     */
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEventRule>()
    @JvmField
    val deprecatedEventNames = HashSet<String>()
    /**
     * Starts false and is set only by enable.
     */
    @JvmField
    var deprecatedEnabled = false

    /** Turns the filter on with the rules of the app's settings. */
    @JvmStatic
    fun enable() {
        deprecatedEnabled = true
        loadDeprecatedEvents()
    }

    class DeprecatedEventRule(
        var eventName: String,
        var deprecatedParams: List<String>
    )

    /**
     * Synchronized on the object, so two loads cannot interleave their clear and add steps.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashHandler.isDisabled(this)) {
            return
        }
        try {
            val appId = AppContextHolder.getApplicationId()
            val appSettings =
                FetchedAppSettingsManager.queryAppSettings(appId, false) ?: return

            val rulesFromServer = appSettings.restrictiveDataSetting
            // With null or empty rules, the previous names and rules are kept rather than cleared.
            if (rulesFromServer != null && rulesFromServer.isNotEmpty()) {
                val json = JSONObject(rulesFromServer)
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                // Each key is an event name. For example,
                // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds a to
                // deprecatedEventNames and adds a rule b with [x] to deprecatedEvents; an entry
                // with neither field gets a rule with an empty list.
                for (key in json.keys()) {
                    // getJSONObject throws JSONException when the value is not an object. The
                    // Exception catch then ends the loop silently, keeping only the entries added
                    // since the clear.
                    val event = json.getJSONObject(key)
                    if (event != null) {
                        if (event.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val deprecatedParams: JSONArray? = event.optJSONArray("deprecated_param")
                            val rule =
                                DeprecatedEventRule(key, ArrayList<String>())
                            if (deprecatedParams != null) {
                                rule.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParams)
                            }
                            deprecatedEvents.add(rule)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (th: Throwable) {
            // Reached only for Throwables that are not Exceptions, since Exceptions are already
            // swallowed by the catch above.
            CrashHandler.handleThrowable(th, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashHandler.isDisabled(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!deprecatedEnabled) return

            // Removing through the iterator edits the caller's list in place without a
            // ConcurrentModificationException.
            val it = events.iterator()
            while (it.hasNext()) {
                val event = it.next()
                // Only the event name is matched; parameters listed in deprecatedEvents stay in
                // the event.
                if (deprecatedEventNames.contains(event.name)) {
                    it.remove()
                }
            }
        } catch (th: Throwable) {
            CrashHandler.handleThrowable(th, DeprecatedEventFilter::class.java)
        }
    }

}
