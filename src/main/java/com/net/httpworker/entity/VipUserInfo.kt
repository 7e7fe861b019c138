/*
 * Gson fills vipExpiredTime and isLifeTime from their snake_case keys, while name and avatar match
 * their JSON keys directly.
 */
package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName as JsonName

data class VipUserInfo(
    val name: String,
    val avatar: String,
    @JsonName("vip_expired_time")
    val vipExpiredTime: String,
    @JsonName("is_life_time")
    val isLifeTime: Boolean,

    )
