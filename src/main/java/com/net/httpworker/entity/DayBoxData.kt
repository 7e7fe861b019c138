package com.net.httpworker.entity

/** What opening the daily box gave. */
data class DayBoxData(val diamonds: Int, val next_seconds: Long?)
