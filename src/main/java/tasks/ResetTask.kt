package tasks

import com.cb.rtc.RtcManager

/** A call ended: the app leaves its video channel. */
class ResetTask : Runnable {
    override fun run() = RtcManager.getInstance().leaveChannel()
}
