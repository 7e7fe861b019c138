package com.net.httpworker.entity

/** A label of the home list. */
data class HomeLabel(val id: Int, val name: String?)
