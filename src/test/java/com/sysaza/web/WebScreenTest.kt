/*
 * Opens WebActivity after a visitor login and drives its WebView through Robolectric's shadow. The
 * tests read the last URL loaded, call the installed WebViewClient's shouldOverrideUrlLoading
 * directly, and take the JavaScript interface registered as "Bak". Links that the screen hands to
 * other apps are read with Screens.nextIntent, and each started intent is read once. The account
 * from setUp supplies the token the bridge returns and the user id in the customer service link.
 */
package com.sysaza.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import app.web.WebJsBridge
import backend.Backend
import com.net.httpworker.entity.UserData
import home.loginAsVisitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private lateinit var account: UserData

    @Before
    fun setUp() {
        // Kept for its user id, which the customer service URL must carry.
        account = loginAsVisitor()
    }

    private fun open(vararg extras: Pair<String, Any>): Pair<WebActivity, WebView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
        // Booleans stay boolean extras; every other value is put as a String, so a number passed
        // here arrives as text.
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, "$value") }
        val screen = Screens.launch(intent) as WebActivity
        return screen to screen.findViewById(R.id.web_view)
    }

    @Test
    fun opensTheGivenUrlAndAMarketLinkLeavesTheApp() {
        val (screen, web) = open("webUrl" to "https://example.com/page")
        assertEquals("https://example.com/page", shadowOf(web).lastLoadedUrl)

        // A link on the same host loads inside the page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/next")
        assertEquals("https://example.com/next", shadowOf(web).lastLoadedUrl)

        // Another site's page opens outside the app, away from the bridge.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://other.example.org/x")
        // A link to another host starts an intent with that URL, and the page keeps its previous
        // URL.
        assertEquals(Uri.parse("https://other.example.org/x"), Screens.nextIntent()!!.data)
        assertEquals("https://example.com/next", shadowOf(web).lastLoadedUrl)

        // A market link is sent to the Play Store package, and the screen finishes after handing
        // it off.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "market://details?id=com.example")
        val store = Screens.nextIntent()!!
        assertEquals("com.android.vending", store.`package`)
        assertEquals(Uri.parse("market://details?id=com.example"), store.data)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customerServiceModeLoadsTheLinkFromTheBackend() {
        val (_, web) = open("isCustomer" to true)
        // The customer link is loaded only after the backend answers, so the test waits for the
        // first load.
        assertTrue(Screens.idleUntil { shadowOf(web).lastLoadedUrl != null })
        // The expected link is the backend base URL, the customer service path and the id of the
        // account logged in by setUp.
        assertEquals(Backend.local().baseUrl() + "new_h5/#/customer_service?uid=" + account.user.id, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bridgeCallsAnswerAsThePageAsks() {
        // Written before the screen opens, so the bridge can return them.
        DevicePrefs.instance.prefs.putString("adjust_id", "adjust-1")
        DevicePrefs.instance.prefs.putString("apps_flyer_id", "af-1")
        val (screen, web) = open("webUrl" to "https://example.com/pay")
        val bridge = shadowOf(web).getJavascriptInterface("Bak") as WebJsBridge
        assertEquals(UserInfo.getInstance().token, bridge.getToken())
        assertEquals("adjust-1", bridge.getAdJustId())
        assertEquals("af-1", bridge.getAfId())

        // The billing stand-in answers unpaid, and the app says so.
        bridge.payGoogle("coins_100", "order-1")
        // The toast appears only after the purchase answer comes back, so it is awaited.
        assertTrue(Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "pay failed" })

        // A scheme the page registers leaves the app instead of loading in the page.
        bridge.registerExternalPayAppScheme("[\"upi://\"]")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "upi://pay?pa=shop")
        assertEquals(Uri.parse("upi://pay?pa=shop"), Screens.nextIntent()!!.data)
        // The page itself does not navigate to the registered scheme.
        assertEquals("https://example.com/pay", shadowOf(web).lastLoadedUrl)

        bridge.closeWebView()
        assertTrue(screen.isFinishing)
    }
}
