package com.cb.peachu.imkit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserInfo
import backend.Account
import backend.LocalBackend
import androidx.fragment.app.FragmentActivity
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.imkit.holder.VideoRecommendHolder
import com.cb.peachu.imkit.notification.MessageInApp
import com.cb.peachu.imkit.notification.MessageInAppManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.rtm.RtmManager
import com.cb.rtm.im.db.ConversationDbManager
import com.google.gson.Gson
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.video.videoplayer.SampleCoverVideo
import io.agora.rtm.RtmPeers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

/** The messages tab and chat from the main screen's content, and the recommended videos' locked page. */
@RunWith(RobolectricTestRunner::class)
class MessagesScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var account: Account

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cb.peachu.androidx-startup")
        Screens.prepare()
        val backend = LocalBackend.start()
        account = backend.newAccount().apply { cards = 1 }
        UserInfo.getInstance().token = backend.login(account)
        UserInfo.getInstance().id = account.id.toString()
        RtmManager.instance.rtmClient!!.logout(null)
    }

    private fun await(done: () -> Boolean) = assertTrue(Screens.idleUntil(done))

    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) + ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun aDeliveredMessageShowsInTheMessagesTabOpensInChatAndAReplyIsStored() {
        val me = account.id.toString()
        // The main screen's start-up work (as OnMainInit does it) and content, on a plain host.
        IMCore.getService(UserService::class.java).login(me, account.token)
        MessageInAppManager.start()
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        main.setContentView(MainContentLayout(main).apply { attach(main) })
        await { RtmPeers.deliver("200001", me, """{"message_id":"m1","message_type":1,"sender_id":"200001","receiver_id":"$me","message_content":"hi"}""") }
        await { main.findViewById<ViewGroup>(android.R.id.content).all(MessageInApp::class.java).isNotEmpty() }

        main.findViewById<View>(com.cb.peachu.home.R.id.tab_message).performClick()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        await { content.all(TextView::class.java).any { it.id == R.id.tvContent && it.text == "hi" } }
        val row = content.all(RecyclerView::class.java).flatMap { it.all(View::class.java) }
            .first { it.parent is RecyclerView && (it as? ViewGroup)?.findViewById<TextView>(R.id.tvContent)?.text == "hi" }
        row.performClick()

        val chat = Screens.launch(Screens.nextIntent()!!) as ChattingActivity
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        await { messages.adapter!!.itemCount == 1 }
        val channel = "$me" + "200001"
        assertEquals(0, ConversationDbManager.getInstance().findConversationByChannelId(channel)!!.unread_count)

        chat.findViewById<TextView>(R.id.etInput).text = "hello"
        chat.findViewById<View>(R.id.btnSend).performClick()
        await { messages.adapter!!.itemCount == 2 }
        assertTrue(RtmPeers.messagesTo("200001").last().contains("\"message_content\":\"hello\""))
        assertEquals("hello", ConversationDbManager.getInstance().findConversationByChannelId(channel)!!.last_message)
    }

    @Test
    fun aLockedVideoPageWithEnoughCardsPlays() {
        val videos = listOf(true, false).mapIndexed { i, free ->
            Gson().fromJson("""{"id":"v$i","url":"http://127.0.0.1/v$i.mp4","free":$free}""", BlurMsgVideoEntity::class.java)
        }
        val intent = Intent(app, VideoRecommendActivity::class.java)
            .putExtra("urlList", ArrayList(videos)).putExtra("anchorId", "200001")
        val activity = Screens.launch(intent)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        val pages = pager.getChildAt(0) as RecyclerView
        fun player(position: Int): SampleCoverVideo? =
            (pages.findViewHolderForAdapterPosition(position) as? VideoRecommendHolder)?.getPlayer()
        await { player(0)?.currentState == SampleCoverVideo.CURRENT_STATE_PLAYING }

        pager.currentItem = 1
        await { player(1)?.currentState == SampleCoverVideo.CURRENT_STATE_PLAYING }
        assertEquals(0, account.cards)
    }
}
