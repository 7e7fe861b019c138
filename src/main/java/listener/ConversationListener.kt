package listener

import entity.Conversation

/** A stored conversation changed (event 2: a message was added to it). */
interface ConversationListener {
    fun onConversationEvent(conversation: Conversation, event: Int)
}
