/*
 * Wraps the two matching requests in BaseModel.request, bound to the lifecycle given at
 * construction, and hands out the shared ApiService under two names, api and homeService, for
 * callers composing their own requests.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import com.net.httpworker.entity.ConstellationUserList
import network.RequestParams
import network.ResponseCallback
import network.ApiService

/** The home and matching calls. */
class HomeModel(lifecycle: Lifecycle? = null) : BaseModel(lifecycle) {
    fun api(): ApiService = apiService()

    fun homeService(): ApiService = apiService()

    fun getMatchAnchors(callback: ResponseCallback<ConstellationUserList>) =
        request(apiService().getMatchAnchors(RequestParams().build()), lifecycle, callback)

    fun matchConstellationAnchor(callback: ResponseCallback<ConstellationUserList>) =
        request(apiService().matchConstellation(RequestParams().build()), lifecycle, callback)
}
