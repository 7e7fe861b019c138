/*
 * Fetches an ad view configuration for a given type and publishes it through LiveData, and records
 * an ad view for a type, which then refetches that type's configuration. Both requests go through
 * one lazily built AdModel that is bound to the presenter's lifecycle.
 */
package com.cb.advert

import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.ad.ViewConfig
import com.net.httpworker.model.AdModel
import network.RequestParams

class AdPresenter : BaseNoUIPresenter() {
    private val model by lazy {
        AdModel(lifecycle)
    }

    override fun start() {

    }

    private val viewConfigData by lazy {
        MutableLiveData<ViewConfig>()
    }
    /**
     * This points at the same MutableLiveData instance as viewConfigData, so reading it forces the
     * lazy creation, and observers of it receive every successful config.
     */
    val mViewConfigData: MutableLiveData<ViewConfig> = viewConfigData

    override fun onDetach() {

    }

    fun getAdViewConfig(type: String) {
        val params = RequestParams()
        params.put("type", type)
        model.request(model.api.getViewConfig(params.build()), model.lifecycle, object : ResponseCallback<ViewConfig>() {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(response: BaseResponse<ViewConfig>?) {
                // A null response or null data leaves the last published config unchanged, and
                // failures are ignored, so observers see no update.
                response?.data?.let {
                    viewConfigData.value = it
                }
            }
        })
    }

    fun lookAd(type: String) {
        val params = RequestParams()
        params.put("type", type)
        // Both callbacks call getAdViewConfig(type) and ignore the response body, so the config is
        // refetched whether or not the view was recorded.
        model.request(model.api.lookAd(params.build()), model.lifecycle, object : ResponseCallback<Any?>() {
            override fun onFailure(e: Throwable?) {
                getAdViewConfig(type)
            }

            override fun onSuccess(response: BaseResponse<Any?>?) {
                getAdViewConfig(type)
            }
        })
    }
}
