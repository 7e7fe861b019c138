package com.net.httpworker.entity.yx

/** A banner image and where a tap leads (RouteHelper.navigate types). */
data class Banner(val img: String?, val type: String, val jumpConfig: RedirectConfig?)
