/*
 * Robolectric tests of the games list screen, opened through ARouter at "/yx/list/activity" after
 * a visitor login. The list must show four covers, the user's name and balance, the title and a
 * notification strip. The second cover must open YxWebActivity, which loads its page URL in a
 * WebView. A second test feeds the screen a non-empty notification list and then an empty one; the
 * strip must hide, and letting 25 s of looper time pass must raise no uncaught exception.
 */
package com.cb.yx

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.net.httpworker.entity.UserData
import home.loginAsVisitor
import com.net.httpworker.entity.yx.YxNotify
import com.net.httpworker.entity.yx.YxNotifyResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screens
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class YxListTest {
    private lateinit var account: UserData
    private lateinit var screen: YxListActivity

    @Before
    fun setUp() {
        account = loginAsVisitor()
        // Navigation only records the started intent, and Screens.nextIntent reads it to launch
        // the screen.
        ARouter.getInstance().build("/yx/list/activity").withString("source", "home").navigation()
        screen = Screens.launch(Screens.nextIntent()!!) as YxListActivity
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCoversAndProfileAndACoverOpensItsPage() {
        val list = screen.findViewById<RecyclerView>(R.id.rv_yx)
        assertTrue(Screens.idleUntil { list.adapter!!.itemCount == 4 && text(R.id.tv_name).isNotEmpty() })
        assertEquals(account.user.nickname, text(R.id.tv_name))
        // The balance shows the account's diamond count as plain text.
        assertEquals("${account.diamonds}", text(R.id.tv_balance))
        assertEquals("Games", text(R.id.tool_bar_title))
        // The notification strip shows once the screen's own list has arrived.
        assertTrue(Screens.idleUntil { screen.findViewById<View>(R.id.rl_yx_notify).visibility == View.VISIBLE })

        list.measure(0, 0)
        // The list is measured and laid out by hand at 1000 by 2000 so a holder exists for
        // position 1.
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_cover).performClick()
        val page = Screens.nextIntent()!!
        assertEquals(YxWebActivity::class.java.name, page.component!!.className)
        // The second cover's page is this path under the backend's base URL.
        val url = Backend.local().baseUrl() + "new_h5/#/yx/2"
        assertEquals(url, page.getStringExtra("url"))
        val web = Screens.launch(page).findViewById<android.webkit.WebView>(com.sysaza.web.R.id.web_view)
        // The web screen loads the same URL it was given.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aLaterEmptyNotificationListStopsTheRotation() {
        var crash: Throwable? = null
        // Records any exception thrown on this thread, where the main looper's work runs, so a
        // crash in the rotation shows up as a value instead of ending the run; the handler is
        // cleared afterwards.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // The screen's own notification list arrives first, so it can't land after the empty one.
        assertTrue(Screens.idleUntil { screen.findViewById<View>(R.id.rl_yx_notify).visibility == View.VISIBLE })
        val lines = listOf(YxNotify("a", "one", null), YxNotify("b", "two", null))
        // Two lines are fed straight to the screen, then an empty list.
        screen.onYxNotifyList(YxNotifyResponse(lines))
        screen.onYxNotifyList(YxNotifyResponse(emptyList()))
        // Runs 25 s of posted main-looper work, long enough for any rotation step left from the
        // two-line list to run.
        shadowOf(screen.mainLooper).idleFor(Duration.ofSeconds(25))
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(crash)
        // The empty list leaves the strip hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_yx_notify).visibility)
    }
}
