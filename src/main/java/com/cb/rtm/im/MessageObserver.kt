/*
 * Keeps lists of listeners for messages, send results and conversation events, and passes each
 * posted item to a task run on ThreadPool. Registering a listener first removes any earlier entry
 * for the same listener, so each listener appears once in a list. Removing a listener also prunes
 * entries whose listeners have been garbage-collected. Each post method returns at once on null
 * input, or on an empty list, before it builds DispatchTask, SendResultTask, ConversationEventTask
 * or MessageListTask.
 */
package com.cb.rtm.im

import task.DispatchTask
import task.SendResultTask
import com.library.common.handler.ThreadPool
import entity.ChatMessage
import entity.Conversation
import listener.ConversationListener
import listener.MessageListener
import listener.SendResultListener
import task.ConversationEventTask
import java.lang.ref.WeakReference

object MessageObserver {

    /**
     * Each listener list is created on first access. The lists hold their listeners weakly, so a
     * listener stays registered only while its owner keeps it.
     */
    val messageListeners by lazy { arrayListOf<WeakReference<MessageListener>>() }
    val sendResultListener by lazy { arrayListOf<WeakReference<SendResultListener>>() }
    val conversationListeners by lazy { arrayListOf<WeakReference<ConversationListener>>() }
    val statusListeners by lazy { arrayListOf<Any>() }
    val notifyListeners by lazy { arrayListOf<Any>() }
    private val imEventListener by lazy { arrayListOf<Any>() }

    fun addMessageListener(listener: MessageListener) = add(messageListeners, listener)
    fun removeMessageListener(listener: MessageListener) = remove(messageListeners, listener)
    fun addSendResultListener(listener: SendResultListener) = add(sendResultListener, listener)
    fun removeSendResultListener(listener: SendResultListener) = remove(sendResultListener, listener)
    fun addConversationListener(listener: ConversationListener) = add(conversationListeners, listener)
    fun removeConversationListener(listener: ConversationListener) =
        remove(conversationListeners, listener)

    /**
     * Calling remove first keeps a single reference per listener, so registering the same listener
     * twice leaves only one entry.
     */
    private fun <T> add(list: ArrayList<WeakReference<T>>, listener: T) {
        remove(list, listener)
        synchronized(list) { list.add(WeakReference(listener)) }
    }

    private fun <T> remove(list: ArrayList<WeakReference<T>>, listener: T) {
        // Matches by identity, not equals. Every call also drops references whose listener has
        // been collected, so the lists shrink even when callers never unregister.
        synchronized(list) { list.removeAll { it.get() == null || it.get() === listener } }
    }

    fun postMessage(message: ChatMessage?) {
        if (message == null) {
            return
        }
        // Null messages are dropped before a task is built, so DispatchTask always receives a
        // message.
        ThreadPool.execute(DispatchTask(message, 5))
    }

    fun postSendResult(code: Int, msg: String?, message: ChatMessage?) {
        if (message == null) {
            return
        }
        ThreadPool.execute(SendResultTask(message, code, msg))
    }

    fun postConversationEvent(conversation: Conversation?) {
        if(conversation == null) {
            return
        }
        ThreadPool.execute(ConversationEventTask(conversation, 2))
    }

    fun <T> dispatchList(target: List<T>?) {
        // Null and empty lists return without scheduling any task.
        if (target.isNullOrEmpty()) {
            return
        }
        ThreadPool.execute(MessageListTask(target, 3))
    }

}
