package com.net.httpworker.entity

/** A country the hot list can be filtered by. */
data class CountryBean(val code: String, val name: String?, val icon: String?)
