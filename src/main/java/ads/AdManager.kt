package ads

import ad.AdCallback
import android.app.Activity

/**
 * Loads and shows the app's full-screen ads. An ad type is 0 for the rewarded video and 1 for the
 * interstitial.
 */
interface AdManager {
    fun preloadRewardAd(activity: Activity)

    fun preloadInterstitialAd(activity: Activity)

    /** The placement of the ad type, or null before the ad unit ids are known. */
    fun getPlacementId(type: Int): String?

    fun placementId(type: Int): String? = getPlacementId(type)

    fun isReady(placementId: String?): Boolean

    /** Shows the interstitial of the placement when it is ready. */
    fun show(placementId: String?, activity: Activity?, callback: AdCallback?)

    fun showInterstitial(placementId: String?, activity: Activity?, callback: AdCallback?) =
        show(placementId, activity, callback)

    /** Shows the rewarded video of the placement when it is ready. */
    fun showRewardedAd(placementId: String?, activity: Activity?, callback: AdCallback?)
}
