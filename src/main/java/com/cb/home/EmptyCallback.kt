/*
 * Response callback that ignores both results and failures, for fire-and-forget requests.
 */
package com.cb.home

import network.ResponseCallback
import com.library.common.http.BaseResponse

class EmptyCallback : ResponseCallback<Any>() {
    override fun onResult(response: BaseResponse<Any>?) {}

    override fun onFailure(e: Throwable?) {}
}
