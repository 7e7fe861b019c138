/*
 * Robolectric tests that drive the messaging screens against a local backend. In the first test, a
 * message delivered through RtmPeers raises an in-app banner and an unread badge on the main
 * screen. The test then opens that message in chat, which clears the count, and sends a reply that
 * reaches the peer and the stored conversation. The second test pages through recommended videos,
 * where the locked page plays by spending the account's one card. Each test starts from setUp's
 * fresh login and ends with Screens.settle, and every wait goes through await, which fails the
 * test if Screens.idleUntil gives up.
 */
package com.cb.peachu.imkit

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserInfo
import backend.Account
import cachefactory.CacheManagerFactory
import backend.LocalBackend
import com.cb.peachu.home.activity.MainActivity
import com.cb.peachu.imkit.holder.VideoRecommendHolder
import com.cb.peachu.imkit.notification.MessageInApp
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.rtm.RtmManager
import com.cb.rtm.im.db.ConversationDbManager
import com.google.gson.Gson
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.video.videoplayer.SampleCoverVideo
import io.agora.rtm.RtmPeers
import org.junit.Assert.assertEquals
import playerfactory.PlayerManagerFactory
import playermanager.DefaultPlayerManager
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

/** The messages tab and chat from the main screen, and the recommended videos' locked page. */
@RunWith(RobolectricTestRunner::class)
class MessagesScreenTest {
    /**
     * A getter, so each use reads the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var account: Account

    @After
    fun settle() = Screens.settle()

    @Before
    fun setUp() {
        // Creating the startup provider runs the app's androidx startup initializers, as an app
        // start would, before Screens.prepare and the backend are set up.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cb.peachu.androidx-startup")
        Screens.prepare()
        val backend = LocalBackend.start()
        // Exactly one card: the locked-video test expects it to fall from 1 to 0 when the second
        // page plays.
        account = backend.newAccount().apply { cards = 1 }
        // Token and id together make the app treat this backend account as the logged-in user; the
        // id also forms the chat channel id below.
        UserInfo.getInstance().token = backend.login(account)
        UserInfo.getInstance().id = account.id.toString()
        RtmManager.instance.rtmClient!!.logout(null)
    }

    /**
     * Fails the test when Screens.idleUntil returns false instead of letting a later assertion
     * fail with less context.
     */
    private fun await(done: () -> Boolean) = assertTrue(Screens.idleUntil(done))

    @Test
    fun aDeliveredMessageShowsInTheMessagesTabOpensInChatAndAReplyIsStored() {
        val me = account.id.toString()
        val main = Screens.launch(Intent(app, MainActivity::class.java))
        // deliver returns whether RtmPeers took the message; once it has, sent stays true, so
        // later polls do not deliver a second copy.
        var sent = false
        await {
            sent = sent || RtmPeers.deliver("200001", me, """{"message_id":"m1","message_type":1,"sender_id":"200001","receiver_id":"$me","message_content":"hi"}""")
            sent
        }
        // The in-app banner and the tab's badge follow the new message.
        await { Screens.views(main.window.decorView, MessageInApp::class.java).isNotEmpty() }
        // The tabs go in once the user has loaded, which may come after the banner.
        await { main.findViewById<TextView>(com.cb.peachu.home.R.id.tv_unread) != null }
        val unread = main.findViewById<TextView>(com.cb.peachu.home.R.id.tv_unread)
        // "1" is the count for the single delivered message.
        await { unread.visibility == View.VISIBLE && unread.text == "1" }

        main.findViewById<View>(com.cb.peachu.home.R.id.tab_message).performClick()
        // Finds the conversation row by its content text; its grandparent view is the one that
        // takes the click.
        fun row() = Screens.views(main.window.decorView, TextView::class.java).firstOrNull { it.id == R.id.tvContent && it.text == "hi" }
        await { row() != null }
        (row()!!.parent.parent as View).performClick()

        // The row click only records an intent, so the chat screen is launched from
        // Screens.nextIntent by hand.
        val chat = Screens.launch(Screens.nextIntent()!!) as ChattingActivity
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        await { messages.adapter!!.itemCount == 1 }
        // Own id followed by the peer's id, e.g. "100" + "200001" gives "100200001".
        val channel = "$me" + "200001"
        // Opening the chat has already cleared the stored unread count, and the tab badge then
        // hides.
        assertEquals(0, ConversationDbManager.getInstance().findConversationByChannelId(channel)!!.unread_count)
        await { unread.visibility == View.GONE }

        chat.findViewById<TextView>(R.id.etInput).text = "hello"
        chat.findViewById<View>(R.id.btnSend).performClick()
        await { messages.adapter!!.itemCount == 2 }
        // The newest message sent to the peer is the JSON carrying the reply text.
        assertTrue(RtmPeers.messagesTo("200001").last().contains("\"message_content\":\"hello\""))
        assertEquals("hello", ConversationDbManager.getInstance().findConversationByChannelId(channel)!!.last_message)
    }

    @Test
    fun aLockedVideoPageWithEnoughCardsPlays() {
        // Index 0 is free and index 1 is locked, giving ids v0 and v1.
        val videos = listOf(true, false).mapIndexed { i, free ->
            Gson().fromJson("""{"id":"v$i","url":"http://127.0.0.1/v$i.mp4","free":$free}""", BlurMsgVideoEntity::class.java)
        }
        val intent = Intent(app, VideoRecommendActivity::class.java)
            .putExtra("urlList", ArrayList(videos)).putExtra("anchorId", "200001")
        val screen = Robolectric.buildActivity(VideoRecommendActivity::class.java, intent).setup()
        val activity = screen.get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is the
        // only way to reach each page's holder and player.
        val pages = pager.getChildAt(0) as RecyclerView
        fun player(position: Int): SampleCoverVideo? =
            (pages.findViewHolderForAdapterPosition(position) as? VideoRecommendHolder)?.getPlayer()
        await { player(0)?.currentState == SampleCoverVideo.CURRENT_STATE_PLAYING }

        // Moving to the locked page must both play it and spend the single card, leaving the
        // account at 0.
        pager.currentItem = 1
        await { player(1)?.currentState == SampleCoverVideo.CURRENT_STATE_PLAYING }
        assertEquals(0, account.cards)

        // Leaving puts back the default player and cache for videos elsewhere.
        screen.pause().stop().destroy()
        // After destroy, the global player and cache choices must be back to DefaultPlayerManager
        // and no cache class.
        assertEquals(DefaultPlayerManager::class.java, PlayerManagerFactory.playerManagerClass)
        assertEquals(null, CacheManagerFactory.cacheManagerClass)
    }
}
