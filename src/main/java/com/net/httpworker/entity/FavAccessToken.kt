package com.net.httpworker.entity

/** The favourite-language choice offered after login. */
data class FavAccessToken(val favLanguage: FavLanguage)
