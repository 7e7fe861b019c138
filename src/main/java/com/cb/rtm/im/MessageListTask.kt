package com.cb.rtm.im

import entity.ChatMessage

// Run by MessageObserver.dispatchList (case 3): posts each message of the list to the message
// listeners, in order.
class MessageListTask(val target: List<*>, val caseIndex: Int) : Runnable {
    override fun run() {
        target.forEach { MessageObserver.postMessage(it as ChatMessage?) }
    }
}
