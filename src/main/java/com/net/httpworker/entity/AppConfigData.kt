package com.net.httpworker.entity

/** The app settings the backend hands out after login (ad unit ids). */
data class AppConfigData(val rewardAdIds: List<String>?, val interstitialAdIds: List<String>?)
