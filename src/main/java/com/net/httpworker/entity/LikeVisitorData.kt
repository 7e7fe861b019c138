package com.net.httpworker.entity

/** One page of the users who liked this user. */
data class LikeVisitorData(val list: List<AnchorBean>?, val total: Int)
