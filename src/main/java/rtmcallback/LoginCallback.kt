package rtmcallback

import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/** Turns an RTM login result into a code for callback: 0 on success, else RTM's error code. */
open class LoginCallback(
    private val callback: (Int) -> Unit,
    private val manager: RtmManager,
    private val action: String = "loginRtm"
) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) = callback(0)

    override fun onFailure(errorInfo: ErrorInfo?) {
        manager.logError("$action failed: ${errorInfo?.errorDescription}")
        callback(errorInfo?.errorCode ?: -1)
    }
}
