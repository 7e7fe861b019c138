package com.net.httpworker.entity

/** A host's profile as the call and video screens load it. */
data class AnchorData(val profile: Profile?) {
    data class Profile(val id: Int, val nickname: String?, val avatar: String?, val country_icon: String?, val like: Int)
}
