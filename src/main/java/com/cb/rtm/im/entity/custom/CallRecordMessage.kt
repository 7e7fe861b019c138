package com.cb.rtm.im.entity.custom

import model.MessageContent
import org.json.JSONObject

/** The record of a call (message_type 2): its outcome text and duration in seconds. */
class CallRecordMessage : MessageContent() {
    var message_content: String? = null
    var duration: Long = 0L

    override fun identity() = 2

    override fun parseJson(json: String?) {
        val fields = JSONObject(json ?: "{}")
        message_content = fields.optString("message_content")
        duration = fields.optLong("duration")
    }

    override fun encode(json: JSONObject) {
        json.put("message_content", message_content).put("duration", duration)
    }

    override fun digest() = message_content ?: ""
}
