package com.net.httpworker.entity

/** The daily treasure box: seconds until it opens, the full period and the wheel's prizes. */
data class DayBoxConfig(val next_seconds: Long?, val total_seconds: Long?, val sign_turntable_config: List<String>?)
