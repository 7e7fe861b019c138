package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import transformer.ResponseTransformer
import com.library.common.http.BaseResponse
import com.library.common.http.RxLifeCycleProvider
import com.net.httpworker.repository.UserRepo
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import network.ResponseCallback
import network.ApiService
import network.UserService2

/**
 * What the models share: the backend's services and request(), which answers on the main
 * thread and drops the answer once the given lifecycle is destroyed.
 */
open class BaseModel(val lifecycle: Lifecycle? = null) {
    fun apiService(): ApiService = UserRepo.apiService

    fun userService(): UserService2 = UserRepo.userService

    fun <T> request(observable: Observable<BaseResponse<T>>, lifecycle: Lifecycle?, callback: ResponseCallback<T>) {
        observable.compose(ResponseTransformer())
            .compose(RxLifeCycleProvider<BaseResponse<T>>(lifecycle).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(callback)
    }
}
