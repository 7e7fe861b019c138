/*
 * A Robolectric test of the daily sign-in dialog. Attaching MainContentLayout to a bare
 * FragmentActivity pops the dialog; clicking the first of its seven prizes signs in, adds 10
 * diamonds, shows "Signed in" and closes the dialog. A second dialog opened the same day through
 * SignServiceProvider fails with "Sign-in failed", leaves the balance alone and stays open.
 * SignInPresenter also gives a false result for the id "day1". The companion's idleUntil drives
 * every wait by idling the main looper until a value appears.
 */
package com.cb.sign

import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cb.peachu.R
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.sign.SignInDialog
import com.cb.router.provider.SignServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun settle() = Screens.settle()

    @Test
    fun theMainScreensPopUpSignsInOnceADayAndANonNumericIdFailsWithoutACall() {
        val account = visitorLogin()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Attaching the layout to the activity is what brings up the first sign-in dialog.
        MainContentLayout(activity).also { activity.setContentView(it) }.attach(activity)

        fun signInWithFirstPrize(): SignInDialog {
            // Takes the last added SignInDialog, so the second round finds the new dialog rather
            // than the closed first one.
            val dialog = idleUntil { activity.supportFragmentManager.fragments.lastOrNull { it is SignInDialog && it.isAdded } as? SignInDialog }
            // Waits until the prize row has all seven entries.
            val prizes = idleUntil { dialog.dialog?.findViewById<LinearLayout>(R.id.ll_sign_prizes)?.takeIf { it.childCount == 7 } }
            prizes.getChildAt(0).performClick()
            idleUntil { ShadowToast.getLatestToast() }
            return dialog
        }

        val first = signInWithFirstPrize()
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        assertEquals(10, account.diamonds)
        // After a successful sign-in the first dialog is removed.
        idleUntil { first.takeIf { !it.isAdded } }

        // Without this reset the wait for a toast would return the first round's toast at once.
        ShadowToast.reset()
        SignServiceProvider.showSignInDialog(activity)
        val second = signInWithFirstPrize()
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast())
        assertEquals(10, account.diamonds)
        assertTrue(second.isAdded)

        val presenter = SignInPresenter()
        presenter.signIn("day1")
        // Reads the result right after signIn returns, with no idling, and it is false for the id
        // "day1".
        assertFalse(presenter.signInResult.value!!)
    }

    companion object {
        /** Logs a new visitor in and returns its account at the backend stand-in. */
        fun visitorLogin(): backend.Account {
            val data = home.loginAsVisitor()
            // Finds the backend account with the same id as the logged-in visitor.
            return Backend.local().accounts.first { it.id == data.user.id }
        }

        /** Idles the main looper until [value] gives non-null (at most 10 s). */
        fun <T> idleUntil(value: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // The looper is idled before each check, so posted work runs first. The first
                // non-null value ends the wait, and after 10 s an AssertionError ends the test.
                value()?.let { return it }
                Thread.sleep(5)
            }
            throw AssertionError("timed out")
        }
    }
}
