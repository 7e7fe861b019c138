package com.net.httpworker.entity

/** A host in a list. Equality (all fields) is what the hot list uses to drop repeats. */
data class AnchorBean(
    var id: Int = 0,
    var avatar: String? = null,
    var country_icon: String? = null,
    var levels: Int? = null,
    var nickname: String? = null,
    var online: Int = 0,
    var is_free: Int = 0,
    var sub_item: Int = 0,
)
