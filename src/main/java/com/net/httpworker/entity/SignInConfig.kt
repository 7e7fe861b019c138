package com.net.httpworker.entity

/** Whether this is the first sign-in and whether today is signed in. */
data class SignInConfig(val first: Boolean, val checkin: Boolean)
