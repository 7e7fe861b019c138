package com.cb.peachu.imkit.dialog

import android.os.Bundle
import com.cb.peachu.imkit.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.MessageService

/** The chat's "more" choice: clear the stored messages of the chat (bundle "channelId"). */
class MessageMoreFuncDialog : ImConfirmDialog() {
    private var channelId: String? = null

    /** Runs after the messages are cleared (the chat empties its list). */
    var onCleared: (() -> Unit)? = null

    override fun parseBundle(bundle: Bundle?) {
        channelId = bundle?.getString("channelId")
    }

    override fun title(): String = getString(R.string.im_clear_history)

    override fun onConfirm() {
        IMCore.getService(MessageService::class.java).clearMessages(channelId)
        onCleared?.invoke()
    }
}
