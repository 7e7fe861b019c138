/*
 * Builds, stores, sends and receives chat messages: each is saved through IMMessageDbManager, its
 * conversation updated through IMCore's ConversationService, and the outcome posted through
 * MessageObserver. Sending goes out over the RtmManager client as the JSON text that encode
 * builds; incoming messages reach receiveMessage from RtmManager.onMessageReceived.
 */
package com.cb.rtm.im.service.impl

import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import entity.ChatMessage
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import model.MessageContent
import org.json.JSONObject
import java.util.UUID

internal class MessageServiceImpl : MessageService {

    private val conversations get() = IMCore.getService(ConversationService::class.java)

    override fun generateIMMessage(fromId: String, toId: String, content: MessageContent): ChatMessage =
        ChatMessage().apply {
            messageId = UUID.randomUUID().toString()
            channelId = MessageUtils.combineIds(fromId, toId)
            senderId = fromId
            receiverId = toId
            messageType = content.identity()
            timestamp = System.currentTimeMillis()
            status = Status.SUCCESS
            messageContent = content
            // Encoded last, after every field it reads is set; this text is what sendMessage hands
            // to RTM.
            this.content = encode(this)
        }

    override fun insertMessage(message: ChatMessage) {
        IMMessageDbManager.getInstance().saveMessage(message)
    }

    override fun sendMessage(message: ChatMessage) {
        // Stored and shown in its conversation as SENDING before the send, so a message in flight
        // already appears; onSent saves it again with the outcome.
        message.status = Status.SENDING
        insertMessage(message)
        conversations.addOrUpdateConversation(message)
        val client = RtmManager.instance.rtmClient
        if (client == null) {
            // Without a client the message still goes through onSent, as FAILED with code -1.
            onSent(message, -1, "RTM not initialized")
            return
        }
        client.sendMessageToPeer(message.receiverId, client.createMessage(message.content),
            object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) = onSent(message, 0, null)

                override fun onFailure(errorInfo: ErrorInfo?) =
                    onSent(message, errorInfo?.errorCode ?: -1, errorInfo?.errorDescription)
            })
    }

    private fun onSent(message: ChatMessage, code: Int, msg: String?) {
        // Code 0 means sent; any other code, including -1 for no client or no error info, marks it
        // FAILED.
        message.status = if (code == 0) Status.SUCCESS else Status.FAILED
        insertMessage(message)
        MessageObserver.postSendResult(code, msg, message)
    }

    override fun receiveMessage(message: ChatMessage) {
        // A received message may lack an id or channel; a random id and the channel from its two
        // user ids fill them before it is stored.
        if (message.messageId.isNullOrEmpty()) message.messageId = UUID.randomUUID().toString()
        if (message.channelId.isNullOrEmpty()) {
            message.channelId = MessageUtils.combineIds(message.senderId, message.receiverId)
        }
        insertMessage(message)
        conversations.addOrUpdateConversation(message)
        MessageObserver.postMessage(message)
    }

    override fun getMessages(channelId: String?): List<ChatMessage> =
        IMMessageDbManager.getInstance().getMessagesByChannelId(channelId).onEach { MessageUtils.decodeContent(it) }

    override fun clearMessages(channelId: String?) {
        IMMessageDbManager.getInstance().deleteMessagesByChannelId(channelId)
    }

    /** The message's JSON text: the fields that parseRtmMessage reads, and its content's. */
    private fun encode(message: ChatMessage): String = JSONObject()
        .put("channel_id", message.channelId)
        .put("message_id", message.messageId)
        .put("message_type", message.messageType)
        .put("sender_id", message.senderId)
        .put("receiver_id", message.receiverId)
        .also { message.messageContent?.encode(it) }
        .toString()
}
