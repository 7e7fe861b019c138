package com.net.httpworker.entity

/** A gift broadcast shown in the hot list's bar. */
data class BroadcastDataList(val gift: Gift?) {
    data class Gift(val nickname: String?, val anchor_nickname: String?, val gift_name: String?, val gift_icon: String?)
}
