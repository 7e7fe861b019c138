/*
 * Receives each incoming chat message, and the message may be null.
 */
package listener

import entity.ChatMessage

interface MessageListener {
    fun onReceiveMsg(message: ChatMessage?)
}
