/*
 * Callback passed when the push token is uploaded; it ignores both success and failure.
 */
package com.cb.push

import com.library.common.http.BaseResponse
import network.ResponseCallback

/**
 * token 回调
 */
class TokenCallback : ResponseCallback<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
    }
    override fun onFailure(e: Throwable?) {
    }


}
