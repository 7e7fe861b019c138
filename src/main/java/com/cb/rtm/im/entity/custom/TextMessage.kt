package com.cb.rtm.im.entity.custom

import model.MessageContent
import org.json.JSONObject

/** A chat text (message_type 1); the official messages add their fields to it. */
open class TextMessage(var message_content: String? = null) : MessageContent() {
    override fun identity() = 1

    override fun parseJson(json: String?) {
        message_content = JSONObject(json ?: "{}").optString("message_content")
    }

    override fun encode(json: JSONObject) {
        json.put("message_content", message_content)
    }

    override fun digest() = message_content ?: ""
}
