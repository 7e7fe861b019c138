package com.net.httpworker.entity

/** The newest app version and whether updating is required. */
data class VersionData(val version_name: String?, val url: String?, val force: Boolean)
