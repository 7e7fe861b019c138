/*
 * Drives the match screens against the local backend, with a fresh account and cleared guide flags
 * in each test. The constellation screen shows and uses up the daily match count, stores a
 * birthday and shows its guide once; the searching and call screens pass the matched host to a
 * call; and ordering a match card opens the screen or dialog the backend's answer names. Waits go
 * through Screens.idleUntil and are asserted true. endCall waits for any pending call request,
 * ends a call a match started and settles background work, so none of it reaches the next test.
 */
package com.cb.match

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.GuidePrefs
import app.prefs.UserInfo
import backend.Backend
import com.cb.base.R
import com.cb.match.ui.ConstellationActivity
import com.cb.match.ui.MatchActivity
import com.cb.match.ui.MatchCallActivity
import com.cb.match.ui.MatchSearchingActivity
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.ui.CallActivity
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.model.HomeModel
import network.ResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchTest {
    private lateinit var account: backend.Account

    @Before
    fun setUp() {
        Screens.prepare()
        // Clearing the guide flags makes each test's first visit show the guide again.
        GuidePrefs.instance.prefs.preferences.edit().clear().commit()
        account = Backend.local().newAccount()
        UserInfo.getInstance().token = Backend.local().login(account)
    }

    /** A call that a match started ends here, with the user reload that its end starts, before the next test. */
    @After
    fun endCall() {
        val calls = CommonCallManager.instance
        Screens.idleUntil { !calls.isRequesting() }
        // Ends only a call still open, once any pending request has returned.
        if (!calls.isCallEnd()) calls.finishCall("test end", false)
        Screens.settle()
    }

    private fun <T : Activity> launch(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun constellationMatchWithTimesLeftGoesOnToTheSearchAndWithNoneIsCancelled() {
        val screen = launch(ConstellationActivity::class.java)
        // A new account starts with three matches for today.
        assertTrue(Screens.idleUntil { screen.text(R.id.match_info).endsWith("today: 3") })
        screen.findViewById<View>(R.id.match_start).performClick()
        assertTrue(Screens.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(MatchSearchingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // Today's three matches used up, as three searches would.
        repeat(3) {
            var done = false
            HomeModel().matchConstellationAnchor(object : ResponseCallback<ConstellationUserList>() {
                override fun onResult(response: BaseResponse<ConstellationUserList>?) { done = response!!.isSuccess }
            })
            assertTrue(Screens.idleUntil { done })
        }
        // Reloads the info so the screen shows the new count.
        screen.presenter.getInfo()
        assertTrue(Screens.idleUntil { screen.text(R.id.match_info).endsWith("today: 0") })
        // With no matches left the click cancels on the spot with a toast and starts no screen.
        screen.findViewById<View>(R.id.match_start).performClick()
        assertEquals(screen.getString(R.string.match_cancelled), screen.text(R.id.match_state))
        assertEquals(screen.getString(R.string.match_no_times), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBirthdayIsSentAsYearMonthDayAndItsSignIsKeptAndTheGuideShowsOnce() {
        val screen = launch(ConstellationActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.match_guide).visibility)
        // The month argument is zero-based, so 0 is stored as month 01, with month and day padded
        // to two digits.
        screen.presenter.setBirthDay(1990, 0, 5)
        assertTrue(Screens.idleUntil { screen.text(R.id.match_info).startsWith("Your sign: 12 ") })
        assertEquals("1990-01-05", account.birthday)
        // A second launch hides the guide, which showed once on the first.
        assertEquals(View.GONE, launch(ConstellationActivity::class.java).findViewById<View>(R.id.match_guide).visibility)
    }

    @Test
    fun theSearchingScreenGetsTheMatchedHostAfterItsDelay() {
        val screen = launch(MatchSearchingActivity::class.java)
        // 2.9 seconds of looper time plus 300 ms of wall time for background work: the search
        // delay hasn't passed, so no match has been used yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(account.extra["matchUsed"])
        assertEquals(screen.getString(R.string.match_searching), screen.text(R.id.match_state))
        // 100 ms more makes 3.0 seconds in all, past the delay, after which the match is used and
        // the host shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(Screens.idleUntil { screen.text(R.id.match_state) == "Matched with Lina" })
        assertEquals(1, account.extra["matchUsed"])
        assertEquals(CallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun startMatchGivesTheFirstHostsIdForTheCall() {
        val screen = launch(MatchCallActivity::class.java)
        screen.findViewById<View>(R.id.match_start).performClick()
        // The presenter's host id stays null until the match reply arrives.
        assertTrue(Screens.idleUntil { screen.presenter.getAnchorId() != null })
        assertEquals("200001", screen.presenter.getAnchorId())
        assertEquals("Matched with Lina", screen.text(R.id.match_state))
        assertEquals(CallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun orderingAMatchCardWithAnErrorCodeOpensTheDialogItNames() {
        // One card lets the first order through; the second order finds none left.
        account.cards = 1
        val screen = launch(MatchActivity::class.java)
        screen.findViewById<View>(R.id.match_video).performClick()
        assertTrue(Screens.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(MatchCallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // No card left: "8202" names the out-of-cards dialog.
        screen.findViewById<View>(R.id.match_video).performClick()
        assertTrue(Screens.idleUntil { screen.supportFragmentManager.findFragmentByTag("InsufficientBalanceDialog") != null })
    }
}
