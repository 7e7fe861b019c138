package com.net.httpworker.entity

/** The ads of one placement type. */
data class AdsData(val list: List<AdsBean>?)
