/*
 * Robolectric tests that walk the app's start-up flow through its screens: the launcher activity,
 * login, language choice and main, plus a closed-account login and leaving the main screen with
 * back. The tests start activities with Screens.launch. They follow the flow by taking the intent
 * an activity asked to start from Screens.nextIntent and launching it in turn, so each pair of
 * calls moves one screen ahead. Screens.prepare runs before each test and Screens.settle after it.
 * A signed-in state comes either from loginAsVisitor or from the clicks themselves, and is read
 * back through UserInfo.
 */
package start

import android.app.Activity
import android.content.Intent
import android.view.View
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import com.cb.peachu.favlan.LanguageActivity
import com.cb.peachu.home.R
import com.cb.peachu.home.activity.MainActivity
import com.cb.peachu.login.LoginActivity
import home.loginAsVisitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use fetches the application of the test now running; Robolectric sets up a
     * fresh one for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun settle() = Screens.settle()

    @Before
    fun setUp() = Screens.prepare()

    /**
     * Starts the activity the package declares as its launcher, as a home-screen tap would; the !!
     * fails the test if the package has no launch intent.
     */
    private fun launchApp(): Activity = Screens.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun open(screen: Class<out Activity>) = Screens.launch(Intent(app, screen))

    @Test
    fun aLoggedInUserGoesFromSplashToMainAlsoOnAWarmStartInAnotherLanguage() {
        loginAsVisitor()
        launchApp()
        // loginAsVisitor has already signed a user in, so the launcher activity should route
        // straight to MainActivity.
        assertEquals(MainActivity::class.java.name, Screens.nextIntent()?.component?.className)
        // Changing the favourite language and launching twice more checks that neither the
        // language nor a warm start changes the routing.
        DevicePrefs.instance.setFavLanguage("es")
        repeat(2) {
            launchApp()
            assertEquals(MainActivity::class.java.name, Screens.nextIntent()?.component?.className)
        }
    }

    @Test
    fun theLoginScreenOffersEveryLoginAndGoogleLeadsToTheLanguageScreen() {
        // Supplies the Google id token for this test; the nanoTime suffix makes each run's token
        // different, and the finally block clears it so later tests do not see it.
        System.setProperty("peachu.google.idToken", "google-${System.nanoTime()}")
        try {
            val login = open(LoginActivity::class.java)
            for (id in listOf(R.id.iv_visitor_login, R.id.tv_password_login, R.id.iv_google_login, R.id.iv_fb_login)) {
                assertEquals(View.VISIBLE, login.findViewById<View>(id).visibility)
            }
            login.findViewById<View>(R.id.iv_google_login).performClick()
            // The Google click starts a picker for a result; Robolectric does not pass results
            // between activities by itself, so the test launches the picker and hands its result
            // code and data back to the login screen.
            val picker = Screens.nextIntent()!!
            val result = Screens.launch(picker)
            shadowOf(login).receiveResult(picker, shadowOf(result).resultCode, shadowOf(result).resultIntent)
            assertEquals(LanguageActivity::class.java.name, Screens.nextIntent()?.component?.className)
        } finally {
            System.clearProperty("peachu.google.idToken")
        }
    }

    @Test
    fun aNewInstallGoesFromSplashThroughVisitorLoginAndLanguageToMain() {
        launchApp()
        // With no user signed in, the launcher activity sends the app to the login screen.
        val login = Screens.launch(Screens.nextIntent()!!)
        assertTrue(login is LoginActivity)
        login.findViewById<View>(R.id.iv_visitor_login).performClick()
        val language = Screens.launch(Screens.nextIntent()!!)
        assertTrue(language is LanguageActivity)
        language.findViewById<View>(R.id.tv_next).performClick()
        val main = Screens.launch(Screens.nextIntent()!!)
        assertTrue(main is MainActivity)
        // The mine tab may not exist right after launch, so the test idles until it is found
        // instead of checking once.
        assertTrue(Screens.idleUntil { main.findViewById<View>(R.id.tab_mine) != null })
        assertTrue(UserInfo.getInstance().isLoggedIn)
        assertTrue(UserInfo.getInstance().id.isNotEmpty())
    }

    @Test
    fun aCancelledAccountShowsItsMessage() {
        val login = open(LoginActivity::class.java) as LoginActivity
        // Calls the password login directly with the closed account's credentials rather than
        // typing into the form.
        login.doPasswordLogin("closed@example.com", "closed1234")
        val message = app.getString(R.string.str_account_canceled)
        // The message shows only after the login answer arrives, so the check idles until the
        // latest toast carries the cancelled-account text; the user must stay signed out.
        assertTrue(Screens.idleUntil { ShadowToast.getTextOfLatestToast() == message })
        assertFalse(UserInfo.getInstance().isLoggedIn)
    }

    @Test
    fun backOnceOnMainStaysTwiceExits() {
        loginAsVisitor()
        val main = open(MainActivity::class.java)
        // The first back press only shows the press-again toast and keeps the activity alive; the
        // second one finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(app.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
