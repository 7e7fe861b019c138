package tasks

import com.app.report.Analytics
import com.cb.peachu.callkit.CommonCallManager

/** A call placed from a match: reported with its host. */
class MatchSuccessTask : Runnable {
    override fun run() = Analytics.trackEvent(
        "match_success_call", mutableMapOf<String, Any>("anchor_id" to (CommonCallManager.instance.getAnchorId() ?: ""))
    )
}
