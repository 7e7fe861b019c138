/*
 * Sends events, user properties and a login through Analytics, then reads what reached its two
 * clients, the thinking SDK and Firebase, from the record lists those client objects keep. The
 * login test clears both started flags first so that login runs the attribution start again. It
 * then idles the main looper so work that login posted there has run before the dev key and the
 * stored referrer are read.
 */
package com.app.report

import android.os.Looper
import app.prefs.DevicePrefs
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun trackEventReachesBothAnalyticsWithTheMappedValues() {
        // One string, one boolean and one list: the list arrives in the thinking event as a JSON
        // array whose second item is read back, and the boolean survives in the Firebase bundle.
        Analytics.trackEvent("ad_call", mapOf("placement_id" to "p1", "ad_if_ready" to true, "ids" to listOf("a", "b")))

        val event = Analytics.thinkingSdk!!.events.last()
        assertEquals("ad_call", event.getString("#event_name"))
        val properties = event.getJSONObject("properties")
        assertEquals("p1", properties.getString("placement_id"))
        assertEquals("b", properties.getJSONArray("ids").getString(1))

        val firebase = Analytics.firebaseAnalytics!!
        assertEquals("ad_call", firebase.eventNames.last())
        assertEquals(true, firebase.eventParams.last().getBoolean("ad_if_ready"))
    }

    @Test
    fun userPropertiesOfAnyTypeReachBothAnalytics() {
        Analytics.setUserProperties(mutableMapOf("city" to "Lima", "level" to 3, "vip" to true))
        assertEquals(3, Analytics.thinkingSdk!!.userProperties.get("level"))
        // Firebase user properties are strings, so the boolean is expected as the text true, while
        // the thinking SDK keeps the number 3 as a number.
        assertEquals("true", Analytics.firebaseAnalytics!!.userProperties["vip"])
    }

    @Test
    fun loginStartsAttributionAndKeepsItsConversionAnswer() {
        Analytics.thirdPartyInitialized = false
        AppsFlyerLib.getInstance().started = false
        Analytics.login(RuntimeEnvironment.getApplication(), "42")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("peachu", AppsFlyerLib.getInstance().devKey)
        assertEquals("Organic", DevicePrefs.instance.userReferrer)
    }
}
