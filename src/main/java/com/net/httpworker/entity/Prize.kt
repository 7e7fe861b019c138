package com.net.httpworker.entity

/** A daily sign-in prize; the answer of the prize list carries them in list. */
data class Prize(val id: Int, val name: String?, val icon: String?, val amount: Int, val list: List<Prize>?)
