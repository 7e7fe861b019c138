package com.net.httpworker.entity

/** The hosts a match found, with the match settings. */
data class ConstellationUserList(val list: List<ConstellationAnchor>?, val config: Config?) {
    data class ConstellationAnchor(val id: Int, val nickname: String?, val avatar: String?, val video_url: String?)

    data class Config(val match_seconds: Int?)
}
