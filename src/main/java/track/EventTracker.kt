package track

import com.app.report.Analytics

/** Reports that a screen was shown. */
object EventTracker {
    @JvmStatic
    fun trackPageShow(event: String) = Analytics.trackEvent(event, HashMap())
}
