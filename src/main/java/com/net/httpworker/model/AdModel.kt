package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import network.ApiService

/** The rewarded-ad calls (view config, watched ads). */
class AdModel(lifecycle: Lifecycle? = null) : BaseModel(lifecycle) {
    val api: ApiService get() = apiService()
}
