package observer

import com.cb.call.CallManager
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.CallStartData
import network.ResponseCallback

/** Takes call/start's answer to the call manager: the call goes on, or it is refused with the backend's code. */
class AcceptCallObserver(private val manager: CallManager) : ResponseCallback<CallStartData>() {
    override fun onResult(response: BaseResponse<CallStartData>?) {
        if (response?.isSuccess == true) {
            manager.onCallStarted(response.data)
        } else {
            manager.onCallRefused(response?.errorCode, response?.errorMsg)
        }
    }

    override fun onFailure(e: Throwable?) = manager.onCallRefused(null, e?.message)
}
