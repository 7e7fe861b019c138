package com.net.httpworker.entity

/** The answer to a card order: the videos it unlocked. */
data class BlurMsgEntity(val list: ArrayList<BlurMsgVideoEntity>?)
