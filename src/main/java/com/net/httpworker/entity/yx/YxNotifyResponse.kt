package com.net.httpworker.entity.yx

/** The yx ticker lines. */
data class YxNotifyResponse(val list: List<YxNotify>?)
