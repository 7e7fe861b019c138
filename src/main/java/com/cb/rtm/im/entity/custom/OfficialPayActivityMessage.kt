package com.cb.rtm.im.entity.custom

import org.json.JSONObject

/** An official top-up offer (message_type 4): a title and its text; tapping it opens the store. */
class OfficialPayActivityMessage : TextMessage() {
    var title: String? = null

    override fun identity() = 4

    override fun parseJson(json: String?) {
        super.parseJson(json)
        title = JSONObject(json ?: "{}").optString("title")
    }

    override fun encode(json: JSONObject) {
        super.encode(json)
        json.put("title", title)
    }
}
