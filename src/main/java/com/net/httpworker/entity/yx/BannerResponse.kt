package com.net.httpworker.entity.yx

/** The banners of one place. */
data class BannerResponse(val list: List<Banner>?)
