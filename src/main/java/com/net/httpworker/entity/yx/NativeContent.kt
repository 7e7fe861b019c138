package com.net.httpworker.entity.yx

import java.io.Serializable

/** An in-app page to open ("chat" or "anchor") and the user it is about. */
data class NativeContent(val uiPage: String, val userId: Long) : Serializable
