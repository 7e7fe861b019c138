package com.net.httpworker.entity

/** Whether an ad is to be shown on a page. */
data class AdsViewData(val isView: Boolean)
