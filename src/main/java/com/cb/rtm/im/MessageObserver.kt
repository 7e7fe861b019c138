package com.cb.rtm.im

import androidx.media3.exoplayer.hls.a_2
import com.applovin.exoplayer2.a.m_2
import com.applovin.exoplayer2.d.c0_2
import com.library.common.handler.ThreadPool
import model.ChatMessage
import model.Conversation
import task.ConversationEventTask

object MessageObserver {

    /**
     * Each listener list is created on first access.
     */
    val messageListeners by lazy { arrayListOf<Any>() }
    val sendResultListener by lazy { arrayListOf<Any>() }
    val conversationListeners by lazy { arrayListOf<Any>() }
    val statusListeners by lazy { arrayListOf<Any>() }
    val notifyListeners by lazy { arrayListOf<Any>() }
    private val imEventListener by lazy { arrayListOf<Any>() }

    /**
     * Null messages are dropped. Delivery happens later on a ThreadPool thread, not on the
     * caller's thread.
     */
    fun postMessage(message: ChatMessage?) {
        if (message == null) {
            return
        }
        ThreadPool.execute(m_2(message, 5))
    }

    /**
     * A null message drops the result along with its code and msg.
     */
    fun postSendResult(code: Int, msg: String?, message: ChatMessage?) {
        if (message == null) {
            return
        }
        ThreadPool.execute(c0_2(message, code, msg))
    }

    fun postConversationEvent(conversation: Conversation?) {
        if(conversation == null) {
            return
        }
        ThreadPool.execute(ConversationEventTask(conversation, 2))
    }

    /**
     * Null or empty lists are ignored, so no task is queued.
     */
    fun <T> dispatchList(target: List<T>?) {
        if (target.isNullOrEmpty()) {
            return
        }
        ThreadPool.execute(a_2(target, 3))
    }

}
