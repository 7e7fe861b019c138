package com.net.httpworker.entity

/** A language the app's screens can switch to, with the country of its locale. */
data class LanguageBean(val language: String, val country: String) {
    companion object {
        @JvmStatic
        fun createList(): List<LanguageBean> = listOf(
            LanguageBean("en", "US"), LanguageBean("ar", "SA"), LanguageBean("es", "ES"),
            LanguageBean("pt", "BR"), LanguageBean("in", "ID"), LanguageBean("hi", "IN"),
            LanguageBean("tr", "TR"),
        )
    }
}
