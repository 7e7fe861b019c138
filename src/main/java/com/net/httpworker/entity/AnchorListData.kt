package com.net.httpworker.entity

/** One page of hosts. */
data class AnchorListData(val list: List<AnchorBean>?)
