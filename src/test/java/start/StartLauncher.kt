package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import com.cb.match.ui.ConstellationActivity
import com.cb.match.ui.MatchSearchingActivity
import com.cb.peachu.callkit.ui.CallActivity
import android.widget.TextView
import app.prefs.UserInfo
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService
import io.agora.rtm.RtmPeers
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
 * screen it logs in as a visitor, on the language screen it goes on with the language offered; on
 * main a host's message arrives, shows in the messages tab and opens in the chat, which replies;
 * then the match tab leads to a constellation match, its search and the call.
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
            if (activity is MainActivity) {
                messages(activity, step)
                step = showMineTab(activity, step + 2)
            }
            val control = next[activity.javaClass.simpleName]
            if (control != null) activity.findViewById<View>(activity.resources.getIdentifier(control, "id", app.packageName)).performClick()
            intent = if (activity is CallActivity) null else Screens.nextIntent()
        }
    }

    /** The main screen's mine tab with the account, then each screen that it opens. */
    private fun showMineTab(main: MainActivity, first: Int): Int {
        var step = first
        main.findViewById<View>(com.cb.peachu.home.R.id.tab_mine).performClick()
        Screens.idleUntil { main.findViewById<TextView>(com.cb.peachu.mine.R.id.tv_user_name)?.text?.isNotEmpty() == true }
        show(main, step++)
        for (control in listOf("cv_about_us", "iv_settings", "ll_level", "rl_cards", "cv_call_logs", "rl_vip")) {
            main.findViewById<View>(main.resources.getIdentifier(control, "id", main.packageName)).performClick()
            Screens.nextIntent()?.let { show(Screens.launch(it), step++) }
        }
        return step
    }

    /** On main: a host's message arrives through the RTM stand-in, shows in the messages tab, opens in the chat and gets a reply. */
    private fun messages(main: Activity, step: Int) {
        val me = UserInfo.getInstance().id
        // Delivered once, as soon as main has signed the user in to messaging.
        var sent = false
        Screens.idleUntil {
            sent = sent || RtmPeers.deliver("200001", me, """{"message_id":"launcher-1","message_type":1,"sender_id":"200001","receiver_id":"$me","message_content":"Hi there!"}""")
            sent
        }
        main.findViewById<View>(com.cb.peachu.home.R.id.tab_message).performClick()
        fun row() = Screens.views(main.window.decorView, TextView::class.java)
            .firstOrNull { it.id == com.cb.peachu.imkit.R.id.tvContent && it.text == "Hi there!" }
        Screens.idleUntil { row() != null }
        show(main, step)
        (row()!!.parent.parent as View).performClick()
        val chat = Screens.launch(Screens.nextIntent()!!)
        chat.findViewById<TextView>(com.cb.peachu.imkit.R.id.etInput).text = "Hello!"
        chat.findViewById<View>(com.cb.peachu.imkit.R.id.btnSend).performClick()
        show(chat, step + 1)
        val stored = IMCore.getService(MessageService::class.java).getMessages(MessageUtils.combineIds(me, "200001"))
        println("Messages stored: " + stored.map { (it.messageContent as? TextMessage)?.message_content })
    }

    private fun show(activity: Activity, step: Int) {
        Screens.idleUntil { true }
        val file = Screens.savePng(activity, "$step-${activity.javaClass.simpleName}")
        println("Screen $step: ${activity.javaClass.name} (${file.path})")
    }
}
