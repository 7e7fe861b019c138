package com.cb.rtm.im.service

import entity.ChatMessage
import entity.Conversation

/** The stored conversations of the logged-in user. */
interface ConversationService {
    fun getConversation(fromId: String?, toId: String?): Conversation?

    /** A new conversation of fromId with toId, not yet stored; null when their ids give no channel. */
    fun generateConversation(fromId: String?, toId: String?): Conversation?

    fun addConversation(conversation: Conversation?)

    /** Makes message the newest of its conversation, counting it unread when it came in. */
    fun addOrUpdateConversation(message: ChatMessage)

    fun getConversations(userId: String?): List<Conversation>

    fun markAsRead(channelId: String?)

    /** Deletes all of userId's conversations. */
    fun clearConversations(userId: String?)

    /** The unread messages of all of userId's conversations. */
    fun getUnreadCount(userId: String?): Int
}
