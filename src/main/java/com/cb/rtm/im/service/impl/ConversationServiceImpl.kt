/*
 * Keeps each user's conversations in ConversationDbManager, keyed by the channel id that
 * MessageUtils.combineIds builds from two user ids. addOrUpdateConversation, called by
 * MessageServiceImpl for every stored message, finds or builds the logged-in side's conversation,
 * records the digest, time and unread count, then posts the change through MessageObserver.
 */
package com.cb.rtm.im.service.impl

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import entity.ChatMessage
import entity.Conversation

internal class ConversationServiceImpl : ConversationService {

    /**
     * Fetched afresh on every use, since this is a getter rather than a stored field.
     */
    private val db get() = ConversationDbManager.getInstance()

    override fun getConversation(fromId: String?, toId: String?): Conversation? {
        val channelId = MessageUtils.combineIds(fromId, toId)
        // A null or empty channel id from combineIds returns null without querying the database.
        return if (channelId.isNullOrEmpty()) null else db.findConversationByChannelId(channelId)
    }

    override fun generateConversation(fromId: String?, toId: String?): Conversation? {
        val channelId = MessageUtils.combineIds(fromId, toId)
        if (channelId.isNullOrEmpty()) return null
        return Conversation().apply {
            channel_id = channelId
            user_id = fromId
            target_id = toId
            time_stamp = System.currentTimeMillis()
        }
    }

    override fun addConversation(conversation: Conversation?) {
        db.saveConversation(conversation)
    }

    override fun addOrUpdateConversation(message: ChatMessage) {
        val loginId = IMCore.getService(UserService::class.java).getLoginUserId()
        // A message counts as incoming unless the logged-in user sent it.
        val incoming = !loginId.isNullOrEmpty() && message.senderId != loginId
        // The conversation belongs to the logged-in side: with login A, a message B→A gives owner
        // A and target B, and A→B gives the same pair.
        val ownerId = if (incoming) message.receiverId else message.senderId
        val targetId = if (incoming) message.senderId else message.receiverId
        val conversation = getConversation(ownerId, targetId)
            ?: generateConversation(ownerId, targetId) ?: return
        conversation.last_message = message.messageContent?.digest() ?: ""
        conversation.time_stamp = message.timestamp
        if (incoming) conversation.unread_count++
        db.saveConversation(conversation)
        MessageObserver.postConversationEvent(conversation)
    }

    override fun getConversations(userId: String?): List<Conversation> =
        db.getConversationsByUserId(userId) ?: emptyList()

    override fun markAsRead(channelId: String?) {
        db.markAsRead(channelId)
        // The conversation is read back after marking, so listeners get its stored state.
        MessageObserver.postConversationEvent(db.findConversationByChannelId(channelId))
    }

    override fun clearConversations(userId: String?) {
        db.deleteConversationsByUserId(userId)
    }

    override fun getUnreadCount(userId: String?): Int = getConversations(userId).sumOf { it.unread_count }
}
