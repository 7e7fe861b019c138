package start

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cb.peachu.home.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README, "Start"): the backend stand-in on a free port, then the manifest's
 * launcher activity; prints each screen reached and saves it to target/screens/. On the login
 * screen it logs in as a visitor, on the language screen it goes on with the language offered.
 * Not a test of its own (no Test suffix): run it with -Dtest=StartLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {
    /** The control pressed to leave a screen, by screen name. */
    private val next = mapOf("LoginActivity" to "iv_visitor_login", "LanguageActivity" to "tv_next")

    @Test
    fun start() {
        Screens.prepare()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent? = launcher
        var step = 1
        while (intent != null) {
            val activity = Screens.launch(intent)
            if (activity is MainActivity) Screens.idleUntil { activity.findViewById<View>(com.cb.peachu.home.R.id.tv_name) != null }
            show(activity, step++)
            val control = next[activity.javaClass.simpleName]
            if (control != null) activity.findViewById<View>(activity.resources.getIdentifier(control, "id", app.packageName)).performClick()
            intent = if (activity is MainActivity) null else Screens.nextIntent()
        }
    }

    private fun show(activity: Activity, step: Int) {
        Screens.idleUntil { true }
        val file = Screens.savePng(activity, "$step-${activity.javaClass.simpleName}")
        println("Screen $step: ${activity.javaClass.name} (${file.path})")
    }
}
