/*
 * Robolectric tests of the push service, which feed FCM intents straight into
 * FcmMessageServiceImp. A token that arrives before anyone is logged in must reach the backend
 * account once a visitor logs in. A data message must post one notification whose content intent
 * opens the main screen with a DynamicContentDialog. Both tests log in through the visitor button
 * on LoginActivity, and Screens.prepare and Screens.settle wrap each test.
 */
package com.cb.push

import android.content.Intent
import android.view.View
import app.prefs.UserInfo
import backend.Backend
import com.cb.peachu.login.LoginActivity
import com.cb.peachu.login.R
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertTrue
import android.app.NotificationManager
import androidx.fragment.app.FragmentActivity
import com.cb.peachu.home.dialog.DynamicContentDialog
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Screens.prepare()

    @After
    fun settle() = Screens.settle()

    private fun deliver(intent: Intent) =
        Robolectric.buildService(FcmMessageServiceImp::class.java, intent).create().startCommand(0, 1)

    @Test
    fun aTokenThatComesBeforeLoginIsUploadedAtLogin() {
        // nanoTime keeps the token unique, so a value stored by an earlier test cannot satisfy
        // uploaded.
        val token = "fcm-${System.nanoTime()}"
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token))
        val backend = Backend.local()
        // True only when some account holds this token and that account's login token is the one
        // UserInfo holds now.
        fun uploaded() = backend.accounts.any { it.extra["fcm_token"] == token && it.token == UserInfo.getInstance().token }
        // Nothing is uploaded before login.
        assertTrue(!uploaded())

        Screens.launch(Intent(app, LoginActivity::class.java)).findViewById<View>(R.id.iv_visitor_login).performClick()
        assertTrue(Screens.idleUntil { uploaded() })
    }

    @Test
    fun aPushOpensMainAndItsPopUpShows() {
        Screens.launch(Intent(app, LoginActivity::class.java)).findViewById<View>(R.id.iv_visitor_login).performClick()
        assertTrue(Screens.idleUntil { UserInfo.getInstance().isLoggedIn })
        val data = """{"dialog_content":{"dialog_id":"7","img":"https://example.com/p.png"}}"""
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("title", "Hi").putExtra("data", data))
        // single fails unless the push produced exactly one notification.
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's PendingIntent keeps the intent it wraps, and launching that intent
        // stands in for tapping the notification.
        val main = Screens.launch(shadowOf(notice.contentIntent).savedIntent) as FragmentActivity
        assertTrue(Screens.idleUntil { main.supportFragmentManager.fragments.any { it is DynamicContentDialog } })
    }
}
