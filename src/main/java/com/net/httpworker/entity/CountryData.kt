package com.net.httpworker.entity

/** The home languages and the countries offered as chips. */
data class CountryData(val list: List<CountryBean>?, val rec_list: List<CountryBean>?)
