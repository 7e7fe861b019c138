/*
 * Reports the result of the pending signaling operation by reading state when the host calls
 * onSuccess or onFailure, then drives the CallManager that this object must be. A successful sent
 * invitation starts ringing and the call timeout. Each failure shows a toast with the reason, and
 * then either ends the call or re-enables the call buttons.
 */
package app.call

import android.util.Log
import callsignal.CallManagerHost
import com.cb.call.CallManager
import com.cb.call.R

open class CallManagerBase : CallManagerHost {
    // Pending signaling operation: 5137 send, 5154 cancel, 5171 accept, 5188 refuse
    var state = 5120

    final override fun onSuccess() {
        // The cast throws ClassCastException unless the instance is a CallManager, so every
        // subclass must be one.
        val callManager = this as CallManager
        when (state) {
            // A successful accept is only logged; no ringing or timeout is started.
            5171 -> {
                Log.i("[ CallManager ]", "acceptRemoteInvitation success")
            }
            5137 -> {
                Log.i("[ CallManager ]", "sendLocalInvitation success")
                callManager.startRinging()
                callManager.startCallTimeout()
            }
        }
    }

    final override fun onFailure(s: String?) {
        val callManager = this as CallManager
        when (state) {
            5137 -> {
                callManager.showToast(callManager.getContext().getString(R.string.call_failure_reason, s))
                Log.i("[ CallManager ]", "sendLocalInvitation onFailure:$s")
                // A failed invitation ends the call with a fixed reason string and false. The
                // other failures leave the call open and re-enable the buttons with
                // aboutCallBtn(true).
                callManager.finishCall("发送邀请信令失败", false)
            }
            5154 -> {
                callManager.showToast(callManager.getContext().getString(R.string.cancel_call_failure_reason, s))
                Log.e("[ CallManager ]", "cancelLocalInvitation onFailure:$s")
                callManager.viewCallback?.aboutCallBtn(true)
            }
            5171 -> {
                callManager.showToast(callManager.getContext().getString(R.string.answer_failure_reason, s))
                Log.e("[ CallManager ]", "acceptRemoteInvitation onFailure:$s")
                callManager.viewCallback?.aboutCallBtn(true)
            }
            5188 -> {
                callManager.showToast(callManager.getContext().getString(R.string.refuse_call_failure_reason, s))
                Log.e("[ CallManager ]", "refusedRemoteInvitation onFailure:$s")
                callManager.viewCallback?.aboutCallBtn(true)
            }
        }
    }
}
