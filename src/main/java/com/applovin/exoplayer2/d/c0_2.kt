package com.applovin.exoplayer2.d

import com.cb.rtm.im.MessageObserver
import entity.ChatMessage

// The app's own code under a shrunk name: tells each send-result listener how message's send ended.
class c0_2(val message: ChatMessage, val code: Int, val msg: String?) : Runnable {
    override fun run() {
        synchronized(MessageObserver.sendResultListener) {
            for (reference in MessageObserver.sendResultListener) {
                reference.get()?.onSendResult(code, msg, message)
            }
        }
    }
}
