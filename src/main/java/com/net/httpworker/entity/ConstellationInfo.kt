package com.net.httpworker.entity

/** The user's sign and how many constellation matches are left today. */
data class ConstellationInfo(val myConstellation: Int?, val todayTimes: Int?)
