package com.net.httpworker.entity.yx

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/** Where a banner, ad or pop-up leads: a url, a store pop-up code or an in-app page. */
data class RedirectConfig(val url: String?, @JsonName("pop_code") val popCode: String?, @JsonName("native_content") val nativeContent: NativeContent?) : Serializable
