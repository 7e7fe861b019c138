package com.net.httpworker.entity

/** Hosts proposed for a greeting. */
data class SayHiData(val list: List<AnchorBean>?, val content: String?)
