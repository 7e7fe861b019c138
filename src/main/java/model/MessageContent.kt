package model

import org.json.JSONObject

/**
 * The typed content of an IM message. identity() is the message_type it decodes; parseJson reads
 * its fields from the message's JSON text and encode writes them back. Subclasses keep a public
 * no-argument constructor (MessageUtils creates them by reflection).
 */
abstract class MessageContent {
    abstract fun identity(): Int

    abstract fun parseJson(json: String?)

    abstract fun encode(json: JSONObject)

    /** The line a conversation list shows for this content. */
    abstract fun digest(): String
}
