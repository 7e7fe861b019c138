package com.net.httpworker.entity

import java.io.Serializable

/** A way to pay (Google Play, a web channel...). */
data class Payment(val id: Int, val name: String?, val icon: String?, val type: Int) : Serializable
