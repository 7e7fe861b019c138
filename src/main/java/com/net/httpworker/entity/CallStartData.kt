package com.net.httpworker.entity

/** A started call: its RTC channel and the host on the other end. */
data class CallStartData(val channel_name: String?, val anchor_id: Int)
