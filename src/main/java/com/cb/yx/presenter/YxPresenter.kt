package com.cb.yx.presenter

import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.model.HomeModel
import contract.YxView
import io.reactivex.Observable
import network.RequestParams
import network.ResponseCallback

/**
 * Loads the yx list screen: the user's profile and the covers when the screen asks, the banner and
 * the notification lines once it has started. A refusal or failure reaches onRequestError.
 */
class YxPresenter : BaseUIPresenter<YxView>() {
    private val model by lazy { HomeModel(lifecycle) }

    override fun start() {
        load(model.api().getYxBanner(RequestParams().build())) { view?.onYxBanner(it) }
        load(model.api().getYxNotifyList(RequestParams().build())) { view?.onYxNotifyList(it) }
    }

    fun getProfileInfo() = load(model.userService().getUserInfo(RequestParams().build())) { view?.onProfileInfo(it) }

    fun getYxList() = load(model.api().getYxList(RequestParams().build())) { view?.onYxList(it) }

    private fun <T> load(request: Observable<BaseResponse<T>>, onData: (T?) -> Unit) =
        model.request(request, lifecycle, object : ResponseCallback<T>() {
            override fun onResult(response: BaseResponse<T>?) {
                if (response?.isSuccess == true) onData(response.data) else view?.onRequestError(response?.errorMsg ?: "")
            }

            override fun onFailure(e: Throwable?) {
                view?.onRequestError(e?.message ?: "")
            }
        })
}
