package androidx.media3.exoplayer.hls

import com.cb.rtm.im.MessageObserver
import entity.ChatMessage

// The app's own code under a shrunk name (MessageObserver.dispatchList, case 3): posts each message
// of the list to the message listeners, in order.
class a_2(val target: List<*>, val caseIndex: Int) : Runnable {
    override fun run() {
        target.forEach { MessageObserver.postMessage(it as ChatMessage?) }
    }
}
