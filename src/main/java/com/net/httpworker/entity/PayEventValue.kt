package com.net.httpworker.entity

/** The pay event of the purchase being prepared; screens change it before a purchase starts. */
var payEventValue: PayEvent = PayEvent()
