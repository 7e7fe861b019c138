package com.net.httpworker.entity

/** The matching screen's header: how many are online and some of their avatars. */
data class MatchingInfoData(val online_num: Int, val avatars: List<String>?)
