/*
 * Notifies while holding the listener list's lock, so code that takes the same lock can't add or
 * remove listeners mid-loop. Entries whose reference yields null are skipped.
 */
package task

import com.cb.rtm.im.MessageObserver
import entity.Conversation

/** Tells each registered conversation listener that conversation had event. */
class ConversationEventTask(private val conversation: Conversation, private val event: Int) : Runnable {
    override fun run() {
        synchronized(MessageObserver.conversationListeners) {
            for (reference in MessageObserver.conversationListeners) {
                reference.get()?.onConversationEvent(conversation, event)
            }
        }
    }
}
