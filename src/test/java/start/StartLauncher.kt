package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import com.cb.match.ui.ConstellationActivity
import com.cb.match.ui.MatchSearchingActivity
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.home.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The app's start (README, "Start"): the backend stand-in on a free port, then the manifest's
 * launcher activity; prints each screen reached and saves it to target/screens/. On the login
 * screen it logs in as a visitor, on the language screen it goes on with the language offered;
 * from main it goes through the match tab to a constellation match, its search and the call.
 * Not a test of its own (no Test suffix): run it with -Dtest=StartLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {
    /** The control pressed to leave a screen, by screen name. */
    private val next = mapOf(
        "LoginActivity" to "iv_visitor_login", "LanguageActivity" to "tv_next", "MainActivity" to "tab_match",
        "MatchActivity" to "match_constellation", "ConstellationActivity" to "match_start"
    )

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
            if (activity is ConstellationActivity) Screens.idleUntil { activity.presenter.times > 0 }
            if (activity is MatchSearchingActivity) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            show(activity, step++)
            val control = next[activity.javaClass.simpleName]
            if (control != null) activity.findViewById<View>(activity.resources.getIdentifier(control, "id", app.packageName)).performClick()
            intent = if (activity is CallActivity) null else Screens.nextIntent()
        }
    }

    private fun show(activity: Activity, step: Int) {
        Screens.idleUntil { true }
        val file = Screens.savePng(activity, "$step-${activity.javaClass.simpleName}")
        println("Screen $step: ${activity.javaClass.name} (${file.path})")
    }
}
