package com.cb.peachu.callkit

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService

/** The invitation failed (the host can't be reached): the call is recorded as missed, already read. */
class OfflineTask(private val conversationId: String?, private val manager: CommonCallManager) : Runnable {
    override fun run() {
        manager.sendMissedRecord()
        IMCore.getService(ConversationService::class.java).markAsRead(conversationId)
    }
}
