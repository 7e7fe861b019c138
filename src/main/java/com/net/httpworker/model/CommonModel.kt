package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import com.net.httpworker.entity.AdsData
import com.net.httpworker.entity.SignInConfig
import network.RequestParams
import network.ResponseCallback
import network.ApiService

/** Ads, sign-in prizes and the sign-in config. */
class CommonModel(lifecycle: Lifecycle? = null) : BaseModel(lifecycle) {
    fun api(): ApiService = apiService()

    /** The ads of a placement type (2 floating, 3 pop-up). */
    fun getAds(type: Int, callback: ResponseCallback<AdsData>) =
        request(apiService().getAds(RequestParams().put("type", type).build()), lifecycle, callback)

    fun getSignInConfig(callback: ResponseCallback<SignInConfig>) =
        request(apiService().getSignInConfig(RequestParams().build()), lifecycle, callback)
}
