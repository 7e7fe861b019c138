package entity

import com.cb.rtm.im.entity.Status
import model.MessageContent

/**
 * One IM message, as received over RTM or generated here, stored in the IM_MESSAGE table keyed by
 * messageId. content holds the message's whole JSON text; messageContent is its decoded form and is
 * not stored.
 */
class ChatMessage {
    var messageId: String? = null
    var content: String? = null
    var channelId: String? = null
    var appId: Int = 0
    var auto: Boolean = false
    var messageType: Int = 1
    var timestamp: Long = 0L
    var senderId: String? = null
    var receiverId: String? = null
    var senderName: String? = null
    var receiverName: String? = null
    var extraId: String? = null
    var strategyType: String? = null
    var scene: String? = null
    var status: Status = Status.SENDING
    var strategyData: String? = null
    var messageContent: MessageContent? = null
}
