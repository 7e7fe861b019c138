package listener

import entity.ChatMessage

/** The result of sending message: code 0 is sent, any other code failed with msg. */
interface SendResultListener {
    fun onSendResult(code: Int, msg: String?, message: ChatMessage)
}
