package entity

/**
 * The conversation of user_id with target_id in channel_id (MessageUtils.combineIds of the two),
 * stored in the CONVERSATION table keyed by channel_id. last_message and time_stamp are those of the
 * newest message.
 */
class Conversation {
    var channel_id: String? = null
    var user_id: String? = null
    var target_id: String? = null
    var last_message: String? = null
    var time_stamp: Long = 0L
    var unread_count: Int = 0

    /** Whether unread messages are counted; marking it read sets the count to 0. */
    var isUnread: Boolean
        get() = unread_count > 0
        set(value) {
            if (!value) unread_count = 0
        }
}
