/*
 * A Robolectric test of the IM conversation table. It saves four conversations, reads one user's
 * list newest first, and checks that marking one channel as read clears only that channel's unread
 * count.
 */
package com.cb.rtm.im

import com.cb.rtm.im.db.ConversationDbManager
import entity.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMDatabaseTest {
    /**
     * Builds a conversation whose target id is the channel with the user prefix removed, e.g.
     * "1102" and "110" give "2". The time stamp is now minus age, so a smaller age is newer.
     */
    private fun conversation(channel: String, user: String, age: Long, unread: Int) = Conversation().apply {
        channel_id = channel
        user_id = user
        target_id = channel.removePrefix(user)
        time_stamp = System.currentTimeMillis() - age
        unread_count = unread
    }

    @Test
    fun conversationsListNewestFirstAndMarkAsReadClearsUnread() {
        // The app's start has opened the IM database.
        val db = ConversationDbManager.getInstance()
        db.saveConversation(conversation("1001", "100", 3000, 2))
        db.saveConversation(conversation("1002", "100", 1000, 1))
        db.saveConversation(conversation("1102", "110", 2000, 4))
        // Saving channel 1001 again leaves one row for it, not two, since the list below holds two
        // channels; that save is also the newest, at age 500, so 1001 comes before 1002 at age
        // 1000.
        db.saveConversation(conversation("1001", "100", 500, 3))

        assertEquals(listOf("1001", "1002"), db.getConversationsByUserId("100")!!.map { it.channel_id })
        // An empty user id yields null rather than an empty list.
        assertEquals(null, db.getConversationsByUserId(""))

        db.markAsRead("1001")
        assertEquals(0, db.findConversationByChannelId("1001")!!.unread_count)
        // Channel 1002 keeps its count of 1.
        assertEquals(1, db.findConversationByChannelId("1002")!!.unread_count)
    }
}
