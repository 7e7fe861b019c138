/*
 * Drives the ad layer for an account logged in on the local backend. The initializer preloads
 * placements once an activity of the main screen's name is up, and a shown interstitial reports
 * show, complete and dismiss and is ready again afterwards. The presenter loads the ad view config
 * and counts a watched ad. Every wait goes through Screens.idleUntil and is asserted true, so a
 * wait that times out fails the test.
 */
package com.cb.advert

import ad.AdCallback
import ad.AdInfo
import android.app.Activity
import app.prefs.UserInfo
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

/** Stands for the main screen: the ad initializer waits for an activity of that name. */
class ProbeMainActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    @Before
    fun logIn() {
        // Cleared so the token below is not set on an instance left from an earlier test.
        UserInfo.instance = null
        val backend = LocalBackend.start()
        UserInfo.getInstance().token = backend.login(backend.newAccount())
    }

    private fun idleUntil(done: () -> Boolean) = assertTrue(Screens.idleUntil(done))

    @Test
    fun afterLoginTheAdsArePreloadedAndAShownInterstitialReportsClosed() {
        // As at a process start (androidx.startup runs an initializer once per process, this JVM's first app).
        AdvertInitializer().create(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ProbeMainActivity::class.java).setup().get()
        val ads = AdvertFactory.getAdvert()
        // Both the placement at index 1 and the one at index 0 must finish loading before the
        // interstitial is shown.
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
        // The placement is ready again after its dismiss, so a reload follows each show.
        assertTrue(ads.isReady(ads.placementId(1)))
    }

    @Test
    fun theViewConfigLoadsAndAWatchedAdCounts() {
        val presenter = AdPresenter()
        presenter.getAdViewConfig("1")
        idleUntil { presenter.mViewConfigData.value != null }
        // A new account starts with no watched ads out of five; one lookAd call raises the count
        // to one.
        assertEquals(0, presenter.mViewConfigData.value!!.view_count)
        assertEquals(5, presenter.mViewConfigData.value!!.max_count)

        presenter.lookAd("1")
        idleUntil { presenter.mViewConfigData.value!!.view_count == 1 }
    }
}
