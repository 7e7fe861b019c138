/*
 * Turns RTM text messages into ChatMessage objects and decodes their content into a MessageContent
 * chosen by message type. parseRtmMessage reads JSON fields with defaults, stamps the local time,
 * marks the message successful and then calls decodeContent. decodeContent picks the matching
 * class from a fixed list of registered contents. combineIds builds a key from two numeric ids
 * that is the same in either argument order.
 */
package com.cb.rtm.im

import android.text.TextUtils
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.rtm.im.entity.custom.TextMessage
import entity.ChatMessage
import io.agora.rtm.RtmMessage
import model.MessageContent
import org.json.JSONException
import org.json.JSONObject

object MessageUtils {

    /**
     * These are prototypes only. decodeContent makes a fresh instance of the matching class
     * through newInstance, so each class needs an accessible no-argument constructor.
     */
    private val registerMessages by lazy {
        arrayListOf<MessageContent>(
            TextMessage(), CallRecordMessage(), OfficialNotityMessage(), OfficialPayActivityMessage()
        )
    }
    private val registerNotify by lazy { arrayListOf<Any>() }

    /**
     * 两个数字字符串按数值大小排序后拼接
     */
    fun combineIds(senderId: String?, receiverId: String?): String? {
        // Null, empty or non-digit ids give an empty string, never null.
        if (senderId.isNullOrEmpty() || receiverId.isNullOrEmpty()) {
            return ""
        }
        if (!TextUtils.isDigitsOnly(senderId) || !TextUtils.isDigitsOnly(receiverId)) {
            return ""
        }
        // Compares by value, not as text: "12" and "3" give "312" whichever id comes first. Ids of
        // any length compare, past the range of Int too.
        return if (senderId.toBigInteger() < receiverId.toBigInteger())
            senderId + receiverId
        else receiverId + senderId

    }

    /**
     * 消息内容，json对象转实体对象
     */
    fun decodeContent(message: ChatMessage?) {
        if (message == null) {
            return
        }
        val messageType = message.messageType
        var messageContent: MessageContent? = null
        // The first registered content whose identity equals the type wins.
        for (item in registerMessages) {
            if (item.identity() == messageType) {
                messageContent = item.javaClass.newInstance()
                break
            }
        }
        messageContent?.parseJson(message.content)
        // An unknown type leaves messageContent null, and that null overwrites any content already
        // on the message.
        message.messageContent = messageContent
    }

    fun parseRtmMessage(message: RtmMessage): ChatMessage? {
        val text = message.text
        if (text.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(text)
            val chatMessage = ChatMessage().apply {
                // The whole raw JSON text is kept as content, and decodeContent later parses it
                // again.
                this.content = text
                channelId = json.optString("channel_id")
                appId = json.optInt("app_id", 0)
                messageId = json.optString("message_id", "")
                auto = json.optBoolean("auto", false)
                // A missing message_type defaults to 1, so such a message is decoded by the
                // registered content whose identity is 1, if there is one.
                messageType = json.optInt("message_type", 1)
                // This is the time of parsing on this device, not a value taken from the JSON.
                timestamp = System.currentTimeMillis()
                senderId = json.optString("sender_id", "")
                receiverId = json.optString("receiver_id", "")
                senderName = json.optString("sender_name", "")
                receiverName = json.optString("receiver_name", "")
                extraId = json.optString("extra_id", "")
                strategyType = json.optString("strategy_type", "normal")
                scene = json.optString("scene", "")
                status = Status.SUCCESS
                strategyData = json.optString("strategy_data")
            }
            decodeContent(chatMessage)
            chatMessage
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
