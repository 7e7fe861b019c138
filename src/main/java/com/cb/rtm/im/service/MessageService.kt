package com.cb.rtm.im.service

import entity.ChatMessage
import model.MessageContent

/** Stores, sends and receives IM messages. */
interface MessageService {
    /** A new message from fromId to toId with content, in their channel, not yet stored. */
    fun generateIMMessage(fromId: String, toId: String, content: MessageContent): ChatMessage

    fun insertMessage(message: ChatMessage)

    /** Stores message and sends it over RTM; the result goes to the send-result listeners. */
    fun sendMessage(message: ChatMessage)

    /** A message that arrived over RTM: stored, its conversation updated, the listeners told. */
    fun receiveMessage(message: ChatMessage)

    /** The stored messages of a channel, oldest first, with their content decoded. */
    fun getMessages(channelId: String?): List<ChatMessage>

    /** Deletes the stored messages of a channel. */
    fun clearMessages(channelId: String?)
}
