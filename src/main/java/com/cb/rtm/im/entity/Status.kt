package com.cb.rtm.im.entity

/** Delivery state of an IM message. */
enum class Status {
    SENDING, SUCCESS, FAILED
}
