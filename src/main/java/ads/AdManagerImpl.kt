/*
 * Keeps one TopOn rewarded video or interstitial per placement id. The preload calls create and
 * load them, and show or showRewardedAd shows them. Showing stores the caller's AdCallback under
 * the placement. The listener built with each ad reports the show, the revenue, the reward and the
 * close to that callback, then drops it and loads the ad again.
 */
package ads

import ad.AdCallback
import ad.AdInfo
import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener

/**
 * The ads of the TopOn SDK, one per placement. A shown ad reports to the callback given to show,
 * and loads the next one when it is closed.
 */
class AdManagerImpl : AdManager {
    private val rewardAds = HashMap<String, ATRewardVideoAd>()
    private val interstitials = HashMap<String, ATInterstitial>()
    /**
     * One callback per placement: a second show before the close replaces the first.
     */
    private val callbacks = HashMap<String, AdCallback?>()

    /**
     * For example, rewardAdIds = ["a", "b"] gives "a" for type 0. A null or empty list gives null,
     * and every type other than 0 reads the interstitial ids.
     */
    override fun getPlacementId(type: Int): String? =
        (if (type == 0) AdUnitIds.rewardAdIds else AdUnitIds.interstitialAdIds)?.firstOrNull()

    override fun preloadRewardAd(activity: Activity) {
        getPlacementId(0)?.let { rewardAd(activity, it).load() }
    }

    override fun preloadInterstitialAd(activity: Activity) {
        getPlacementId(1)?.let { interstitial(activity, it).load() }
    }

    override fun isReady(placementId: String?): Boolean =
        rewardAds[placementId]?.isAdReady == true || interstitials[placementId]?.isAdReady == true

    override fun show(placementId: String?, activity: Activity?, callback: AdCallback?) {
        // If the placement was never preloaded, the activity is null or the ad is not loaded, this
        // returns without calling the callback.
        val ad = interstitials[placementId] ?: return
        if (activity == null || !ad.isAdReady) return
        // The lookup above found an ad, and ads are stored only under non-null ids, so placementId
        // is not null here. The callback is stored before show so that the show report can find
        // it.
        callbacks[placementId!!] = callback
        ad.show(activity)
    }

    override fun showRewardedAd(placementId: String?, activity: Activity?, callback: AdCallback?) {
        val ad = rewardAds[placementId] ?: return
        if (activity == null || !ad.isAdReady) return
        callbacks[placementId!!] = callback
        ad.show(activity)
    }

    private fun info(info: ATAdInfo, format: String) = AdInfo(
        info.placementId, format, info.placementId, info.networkName, info.country, info.revenue, info.currency
    )

    private fun shown(info: AdInfo) {
        // Looked up by the placement id the SDK reports, not by the id the ad was created with.
        callbacks[info.placementId]?.let {
            it.onAdShow(info)
            it.onAdRevenue(info)
        }
    }

    /** An interstitial completes when it is closed; a rewarded video completed at its reward. */
    private fun closed(info: AdInfo, complete: Boolean, reload: () -> Unit) {
        // Removed first, so later events for the placement find no callback. Complete comes before
        // dismiss, and the reload follows both.
        val callback = callbacks.remove(info.placementId)
        if (complete) callback?.onAdComplete(info)
        callback?.onAdDismiss(info)
        reload()
    }

    private fun failed(placementId: String, error: AdError) {
        // A load failure is only logged; no AdCallback hears of it.
        Log.w(TAG, "$placementId not loaded: ${error.desc}")
    }

    private fun rewardAd(activity: Activity, placementId: String) = rewardAds.getOrPut(placementId) {
        // The ad and its listener are created once per placement, with the application context
        // rather than the activity.
        ATRewardVideoAd(activity.applicationContext, placementId).also { ad ->
            ad.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {}
                override fun onRewardedVideoAdFailed(error: AdError) = failed(placementId, error)
                override fun onRewardedVideoAdPlayStart(info: ATAdInfo) = shown(info(info, REWARDED))
                override fun onReward(info: ATAdInfo) {
                    // Completion is reported here at the reward, so closed below gets false and
                    // reports only the dismiss.
                    callbacks[placementId]?.onAdComplete(info(info, REWARDED))
                }
                override fun onRewardedVideoAdClosed(info: ATAdInfo) = closed(info(info, REWARDED), false) { ad.load() }
            })
        }
    }

    private fun interstitial(activity: Activity, placementId: String) = interstitials.getOrPut(placementId) {
        ATInterstitial(activity.applicationContext, placementId).also { ad ->
            ad.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {}
                override fun onInterstitialAdLoadFail(error: AdError) = failed(placementId, error)
                override fun onInterstitialAdShow(info: ATAdInfo) = shown(info(info, INTERSTITIAL))
                override fun onInterstitialAdClose(info: ATAdInfo) = closed(info(info, INTERSTITIAL), true) { ad.load() }
            })
        }
    }

    companion object {
        private const val TAG = "AdManager"
        const val REWARDED = "RewardedVideo"
        const val INTERSTITIAL = "Interstitial"
    }
}
