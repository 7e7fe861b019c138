package com.net.httpworker.entity.yx

/** A line of the yx list's ticker. */
data class YxNotify(val nickname: String?, val notifyContent: String?, val avatar: String?)
