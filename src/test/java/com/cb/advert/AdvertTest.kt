package com.cb.advert

import ad.AdCallback
import ad.AdInfo
import ads.AdUnitIds
import android.app.Activity
import android.os.Looper
import app.prefs.UserInfo
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stands for the main screen: the ad initializer waits for an activity of that name. */
class ProbeMainActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    @Before
    fun logIn() {
        UserInfo.instance = null
        val backend = LocalBackend.start()
        UserInfo.getInstance().token = backend.login(backend.newAccount())
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun afterLoginTheAdsArePreloadedAndAShownInterstitialReportsClosed() {
        val activity = Robolectric.buildActivity(ProbeMainActivity::class.java).setup().get()
        val ads = AdvertFactory.getAdvert()
        Thread.sleep(3000); shadowOf(Looper.getMainLooper()).idle(); println("DBG meta=" + activity.packageManager.getProviderInfo(android.content.ComponentName(activity, androidx.startup.InitializationProvider::class.java), android.content.pm.PackageManager.GET_META_DATA).metaData?.keySet()?.toList() + " eager=" + androidx.startup.AppInitializer.getInstance(activity.application).isEagerlyInitialized(AdvertInitializer::class.java) + " sdk=" + com.anythink.core.api.ATSDK.appId + " ids=" + AdUnitIds.interstitialAdIds + " acts=" + lifecycle.AppActivityManager.activities)
        idleUntil { ads.isReady(ads.placementId(1)) && ads.isReady(ads.getPlacementId(0)) }
        assertEquals("interstitial_placement_1", ads.placementId(1))

        val reports = ArrayList<String>()
        ads.showInterstitial(ads.placementId(1), activity, object : AdCallback {
            override fun onAdShow(adInfo: AdInfo) { reports += "shown" }
            override fun onAdComplete(adInfo: AdInfo) { reports += "complete" }
            override fun onAdDismiss(adInfo: AdInfo) { reports += "closed:" + adInfo.adFormat }
        })
        idleUntil { reports.size == 3 }
        assertEquals(listOf("shown", "complete", "closed:Interstitial"), reports)
        assertTrue(ads.isReady(ads.placementId(1)))
    }

    @Test
    fun theViewConfigLoadsAndAWatchedAdCounts() {
        val presenter = AdPresenter()
        presenter.getAdViewConfig("1")
        idleUntil { presenter.mViewConfigData.value != null }
        assertEquals(0, presenter.mViewConfigData.value!!.view_count)
        assertEquals(5, presenter.mViewConfigData.value!!.max_count)

        presenter.lookAd("1")
        idleUntil { presenter.mViewConfigData.value!!.view_count == 1 }
    }
}
