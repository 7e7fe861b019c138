package com.net.httpworker.entity.yx

/** A game of the yx list. */
data class YxBean(val id: Int, val name: String?, val yxUrl: String?, val cover: String?)
