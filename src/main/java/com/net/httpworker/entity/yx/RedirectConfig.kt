package com.net.httpworker.entity.yx

import java.io.Serializable

/** Where a banner, ad or pop-up leads: a url, a store pop-up code or an in-app page. */
data class RedirectConfig(val url: String?, val popCode: String?, val nativeContent: NativeContent?) : Serializable
