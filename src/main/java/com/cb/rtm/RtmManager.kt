package com.cb.rtm

import android.util.Log
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.service.MessageService
import core.AppContext
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

/**
 * Holds the app's RTM client. The client is made on first use with the app's context; messages
 * that peers send arrive here and go to the MessageService.
 */
class RtmManager private constructor() : RtmClientListener {
    companion object {
        private const val TAG = "RtmManager"
        private const val APP_ID = "peachu"

        @JvmField
        val instance = RtmManager()

        @JvmStatic
        fun getInstance() = instance
    }

    var rtmClient: RtmClient? = null
        get() {
            if (field == null) {
                field = AppContext.context?.let { RtmClient.createInstance(it, APP_ID, this) }
            }
            return field
        }
        private set

    /** The same client, under the name the call signalling uses. */
    val rtmManager: RtmClient?
        get() = rtmClient

    val initialized: Boolean
        get() = rtmClient != null

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        val chatMessage = MessageUtils.parseRtmMessage(message) ?: return
        if (chatMessage.senderId.isNullOrEmpty()) chatMessage.senderId = peerId
        IMCore.getService(MessageService::class.java).receiveMessage(chatMessage)
    }
}
