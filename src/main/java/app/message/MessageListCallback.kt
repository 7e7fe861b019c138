/*
 * Callback that receives a loaded list of chat messages, which may be null.
 */
package app.message

import entity.ChatMessage

interface MessageListCallback {
    fun onMessageList(list: List<ChatMessage>?)
}
