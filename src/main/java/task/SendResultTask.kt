/*
 * Delivers one message's send outcome, its code and text, to every registered send-result
 * listener.
 */
package task

import com.cb.rtm.im.MessageObserver
import entity.ChatMessage

// Tells each send-result listener how message's send ended.
class SendResultTask(val message: ChatMessage, val code: Int, val msg: String?) : Runnable {
    override fun run() {
        // Iterates under the list's own lock; references whose listener is gone return null and
        // are skipped.
        synchronized(MessageObserver.sendResultListener) {
            for (reference in MessageObserver.sendResultListener) {
                reference.get()?.onSendResult(code, msg, message)
            }
        }
    }
}
