package com.net.httpworker.entity

/** A place in the charm or fortune rank. */
data class RankData(val id: Int, val nickname: String?, val avatar: String?, val country_icon: String?, val levels: Int?, val value: Long)
