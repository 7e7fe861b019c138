package com.cb.peachu.callkit

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService

/** A call connected: its chat with the host is on the call screen, so the conversation counts as read. */
class MessageTask(private val conversationId: String?) : Runnable {
    override fun run() = IMCore.getService(ConversationService::class.java).markAsRead(conversationId)
}
