/*
 * Gives the call screens the shared ApiService and a request variant that tracks each subscription
 * in a CompositeDisposable rather than binding it to a lifecycle.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import transformer.ResponseTransformer
import com.library.common.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import network.ResponseCallback
import network.ApiService

/** The call calls; requests made with compositeDisposable end when it is cleared. */
class CallModel(lifecycle: Lifecycle? = null) : BaseModel(lifecycle) {
    val api: ApiService get() = apiService()

    val compositeDisposable = CompositeDisposable()

    /**
     * Unlike BaseModel.request, no lifecycle binding is applied, so the answer keeps arriving
     * until the passed disposables are cleared by their owner.
     */
    fun <T> request(observable: Observable<BaseResponse<T>>, disposables: CompositeDisposable, callback: ResponseCallback<T>) {
        disposables.add(observable.compose(ResponseTransformer()).subscribeWith(callback))
    }
}
