package com.net.httpworker.entity.yx

import com.google.gson.annotations.SerializedName as JsonName

/** A banner image and where a tap leads (RouteHelper.navigate types). */
data class Banner(val img: String?, val type: String, @JsonName("jump_config") val jumpConfig: RedirectConfig?)
