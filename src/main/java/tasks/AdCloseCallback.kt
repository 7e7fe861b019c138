package tasks

import ad.AdCallback
import ad.AdInfo
import com.app.report.Analytics

/** The interstitial after a call's pay dialog: its close is reported as the "ad_call" request was. */
class AdCloseCallback : AdCallback {
    override fun onAdDismiss(adInfo: AdInfo?) = Analytics.trackEvent(
        "ad_call_close", mutableMapOf<String, Any>("adFormat" to "Interstitial", "placement" to "close_packages_pop")
    )
}
