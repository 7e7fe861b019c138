package com.sysaza.web.presenter

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.library.common.http.BaseResponse
import com.library.common.http.RxLifeCycleProvider
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.repository.UserRepo
import com.trello.rxlifecycle3.android.ActivityEvent
import network.RequestParams
import network.ResponseCallback
import transformer.LoadingTransformer

/** The web screen's customer-service mode: asks the backend for the service page's address. */
class WebPresenter : BaseNoUIPresenter() {
    /** The service page's address; empty when the backend refuses or cannot be reached. */
    val serviceLinkLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** Loads the address with a loading indicator on [activity]. */
    fun getServiceLink(activity: Activity) {
        UserRepo.apiService.getServiceLink(RequestParams().build())
            .compose(LoadingTransformer(activity))
            .compose(RxLifeCycleProvider<BaseResponse<String>>(lifecycle).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseCallback<String>() {
                override fun onResult(response: BaseResponse<String>?) {
                    serviceLinkLiveData.value = response?.takeIf { it.isSuccess }?.data ?: ""
                }

                override fun onFailure(e: Throwable?) {
                    serviceLinkLiveData.value = ""
                }
            })
    }
}
