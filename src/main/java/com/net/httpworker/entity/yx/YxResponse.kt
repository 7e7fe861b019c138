package com.net.httpworker.entity.yx

/** The yx list page: its title and games. */
data class YxResponse(val pageName: String?, val list: List<YxBean>?)
