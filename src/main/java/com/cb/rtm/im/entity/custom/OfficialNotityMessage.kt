package com.cb.rtm.im.entity.custom

import org.json.JSONObject

/** An official notice (message_type 3): a title, its text and the page it links to. */
class OfficialNotityMessage : TextMessage() {
    var title: String? = null
    var url: String? = null

    override fun identity() = 3

    override fun parseJson(json: String?) {
        super.parseJson(json)
        val fields = JSONObject(json ?: "{}")
        title = fields.optString("title")
        url = fields.optString("url")
    }

    override fun encode(json: JSONObject) {
        super.encode(json)
        json.put("title", title).put("url", url)
    }
}
