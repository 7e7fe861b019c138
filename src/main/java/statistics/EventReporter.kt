package statistics

import app.prefs.UserInfo
import com.app.report.Analytics

/**
 * Reports an event described by a property-mode UserInfo (UserInfo(1)): its "event" property names
 * the event, the other properties (the user's and the device's, and any added) go with it.
 */
object EventReporter {
    @JvmStatic
    fun report(info: UserInfo) {
        val properties = (info.data as? Map<*, *>) ?: return
        val event = properties["event"] as? String ?: return
        val values = HashMap<String, Any>()
        properties.forEach { (key, value) -> if (key != "event" && key is String && value != null) values[key] = value }
        Analytics.trackEvent(event, values)
    }
}
