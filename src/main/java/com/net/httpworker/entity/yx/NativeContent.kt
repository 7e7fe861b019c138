package com.net.httpworker.entity.yx

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/** An in-app page to open ("chat" or "anchor") and the user it is about. */
data class NativeContent(@JsonName("ui_page") val uiPage: String, @JsonName("user_id") val userId: Long) : Serializable
