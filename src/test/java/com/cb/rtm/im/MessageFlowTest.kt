/*
 * Robolectric tests of the IM core beneath the UI. An RTM message for user 100 is stored, counted
 * as unread in the conversation and passed to a registered MessageListener. A reply is then sent
 * to the peer, stored, and set as the conversation's last message. A second test shows UserService
 * answering user lookups from its table while a row is under 300 s old and from the backend after
 * that. Background work posts back to the main looper, which await idles until a condition holds.
 */
package com.cb.rtm.im

import android.os.Looper
import app.message.MessageLoadCallback
import app.prefs.UserInfo
import backend.LocalBackend
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.db.IMUserDbManager
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import core.AppContext
import entity.ChatMessage
import entity.IMUserEntity
import io.agora.rtm.RtmPeers
import listener.MessageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageFlowTest {
    @Before
    fun setUp() {
        // Code that reads the shared AppContext gets this test's application.
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    /** Idles the main looper until done() holds (background work posts back to it). */
    private fun await(done: () -> Boolean) {
        // The 5 s limit caps each wait. The 10 ms sleep lets other threads progress between idles,
        // and the final assertTrue fails the test if time ran out.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun rtmMessageIsStoredCountedAndReachesListener() {
        UserInfo.getInstance().id = "100"
        // RTM login as user 100 lets the message delivered below reach this user; the
        // conversation's channel id becomes "100" + "200001".
        IMCore.getService(UserService::class.java).login("100", "rtm-token")
        val received = mutableListOf<ChatMessage?>()
        val listener = object : MessageListener {
            override fun onReceiveMsg(message: ChatMessage?) {
                // The listener may be called off the test thread, so the list is guarded by its
                // own lock, which await also takes.
                synchronized(received) { received.add(message) }
            }
        }
        MessageObserver.addMessageListener(listener)
        // deliver returns true when RtmPeers took the message.
        assertTrue(RtmPeers.deliver("200001", "100",
            """{"message_id":"m9","message_type":1,"sender_id":"200001","receiver_id":"100","message_content":"hi"}"""))

        await { synchronized(received) { received.isNotEmpty() } }
        assertEquals("hi", (received[0]!!.messageContent as TextMessage).message_content)
        val conversation = ConversationDbManager.getInstance().findConversationByChannelId("100200001")!!
        // The single incoming message leaves one unread.
        assertEquals(1, conversation.unread_count)
        assertEquals("hi", conversation.last_message)
        val stored = IMCore.getService(MessageService::class.java).getMessages("100200001")
        assertEquals(listOf("m9"), stored.map { it.messageId })

        // A reply is stored, sent to the peer, and leaves the unread count as it was.
        val messages = IMCore.getService(MessageService::class.java)
        messages.sendMessage(messages.generateIMMessage("100", "200001", TextMessage("hello")))
        assertTrue(RtmPeers.messagesTo("200001").last().contains("\"message_content\":\"hello\""))
        // Two stored messages: the one received and the reply.
        assertEquals(2, messages.getMessages("100200001").size)
        assertEquals("hello", ConversationDbManager.getInstance().findConversationByChannelId("100200001")!!.last_message)
        // Removes the listener so later tests do not find it still registered.
        MessageObserver.removeMessageListener(listener)
    }

    @Test
    fun userInfoComesFromTheTableWithin300sAndFromTheBackendAfter() {
        val backend = LocalBackend.start()
        // A backend login lets user lookups reach the backend.
        UserInfo.getInstance().token = backend.login(backend.newAccount())
        val users = IMCore.getService(UserService::class.java)
        var loaded: IMUserEntity? = null
        val callback = object : MessageLoadCallback<IMUserEntity?> {
            override fun onLoaded(user: IMUserEntity?) {
                loaded = user
            }
        }
        users.getUserInfo("200002", callback)
        // The first lookup goes to the backend, which names user 200002 "Maya", and leaves a row
        // in the table, which is read next.
        await { loaded?.nickname == "Maya" }

        val dao = IMUserDbManager.getInstance().userDao
        val row = IMUserDbManager.getInstance().findByUid("200002")!!
        row.nickname = "Stored"
        // The rewritten row keeps its recent update time, so the next lookup is answered from the
        // table with "Stored".
        dao.insertOrReplace(row)
        loaded = null
        users.getUserInfo("200002", callback)
        await { loaded != null }
        assertEquals("Stored", loaded!!.nickname)
        // Gives any background work a moment before checking that the stored name was not
        // replaced.
        Thread.sleep(200)
        assertEquals("Stored", IMUserDbManager.getInstance().findByUid("200002")!!.nickname)

        // 301 s ago is just past the 300 s limit, so the next lookup fetches from the backend and
        // overwrites the row with "Maya"; a null callback is accepted.
        row.updateTime = System.currentTimeMillis() - 301_000
        dao.insertOrReplace(row)
        users.getUserInfo("200002", null)
        await { IMUserDbManager.getInstance().findByUid("200002")!!.nickname == "Maya" }
    }
}
