/*
 * Reports analytics for interstitial ads shown from the VIP ticket dialog, tagging every event
 * with placement "vip_ticket". Missing ad info fields are sent as empty strings, while revenue is
 * passed as is and may be null. Dismissal reports nothing.
 */
package com.cb.peachu.storeui.vip

import com.app.report.Analytics
import ad.AdCallback
import ad.AdInfo

class VipTicketAdListener : AdCallback {

    override fun onAdDismiss(adInfo: AdInfo?) {
    }

    override fun onAdComplete(adInfo: AdInfo?) {
        Analytics.trackEvent("ad_complete", mapOf(
            "placement_id" to (adInfo?.placementId ?: ""),
            "adFormat" to (adInfo?.adFormat ?: ""),
            "placement" to "vip_ticket"
        ))
    }

    override fun onAdShow(adInfo: AdInfo?) {
        val adFormat = adInfo?.adFormat ?: ""
        Analytics.trackEvent("ad_show", mapOf(
            "placement_id" to (adInfo?.placementId ?: ""),
            "adFormat" to adFormat,
            "placement" to "vip_ticket"
        ))
        // Revenue is sent as its own event on every show, sharing adFormat with the show event so
        // both describe the same ad.
        Analytics.trackEvent("ad_revenue", mapOf(
            "countryCode" to (adInfo?.countryCode ?: ""),
            "revenue" to adInfo?.revenue,
            "currency" to (adInfo?.currency ?: ""),
            "networkName" to (adInfo?.networkName ?: ""),
            "adUnitild" to (adInfo?.adUnitId ?: ""),
            "adFormat" to adFormat,
            "placement" to "vip_ticket"
        ))
    }
}
