/*
 * Chat screen for the peerId passed in the intent. It loads the stored messages of the channel
 * derived from the user's and the peer's ids, appends sent and received messages to the adapter,
 * and marks the channel read on open and on each arrival. Message and send-result listeners are
 * registered in initView and removed in onDestroy. Their callbacks hop to the main thread and do
 * nothing once the activity is destroyed.
 */
package com.cb.peachu.imkit.ui

import app.click.HomeTabClickListener
import app.click.ActionClickListener
import app.click.NavClickListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseView
import app.message.MessageLoadCallback
import app.prefs.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.BaseActivity
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.cb.peachu.imkit.databinding.ActivityChattingBinding
import com.cb.peachu.imkit.dialog.MessageMoreFuncDialog
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import com.library.common.structure.BaseNoUIPresenter
import entity.ChatMessage
import entity.IMUserEntity
import listener.MessageListener
import listener.SendResultListener
import toast.ToastHelper

/**
 * The conversation with peerId: its stored messages, new ones as they arrive, and a text input that
 * sends. The conversation is marked read while it is open.
 */
@Route(path = "/im/chat/activity")
class ChattingActivity : BaseActivity<BaseNoUIPresenter, BaseView>(), BaseView, MessageListener,
    SendResultListener {
    private var binding: ActivityChattingBinding? = null
    private val adapter by lazy { ChattingAdapter(this) }
    private val messages get() = IMCore.getService(MessageService::class.java)
    /**
     * Readable from outside: MessageInAppManager compares it with a conversation's target_id to
     * skip the banner for the open chat.
     */
    var peerId: String? = null
        private set
    private val myId: String? get() = UserInfo.getInstance().id
    /**
     * Recomputed on every read from the current user id and peerId. The same id filters incoming
     * messages and send results, marks the chat read, and goes to the clear dialog.
     */
    private val channelId get() = MessageUtils.combineIds(myId, peerId)

    override fun getLayoutResId() = R.layout.activity_chatting

    override fun initViewBinding(view: View?) {
        binding = view?.let { ActivityChattingBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The key matches the "peerId" extra that the banner, the conversation list and the
        // history screen put into the route.
        peerId = intent.getStringExtra("peerId")
        binding?.apply {
            // stackFromEnd fills the list from the bottom, so a short chat sits next to the input.
            recyclerView.layoutManager = LinearLayoutManager(this@ChattingActivity).apply { stackFromEnd = true }
            recyclerView.adapter = adapter
            ivBack.setOnClickListener { finish() }
            btnSend.setOnClickListener(ActionClickListener(this@ChattingActivity, 11))
            ivCall.setOnClickListener(HomeTabClickListener(this@ChattingActivity, 9))
            ivMore.setOnClickListener(NavClickListener(this@ChattingActivity, 5))
        }
        MessageObserver.addMessageListener(this)
        MessageObserver.addSendResultListener(this)
    }

    override fun initData() {
        // The peer id serves as the title until the nickname arrives; a null user or nickname
        // leaves the id in place.
        binding?.tvTitle?.text = peerId
        IMCore.getService(UserService::class.java).getUserInfo(peerId, object : MessageLoadCallback<IMUserEntity?> {
            override fun onLoaded(user: IMUserEntity?) {
                user?.nickname?.let { binding?.tvTitle?.text = it }
            }
        })
        adapter.addAll(messages.getMessages(channelId))
        scrollToLast()
        markRead()
    }

    private fun markRead() = IMCore.getService(ConversationService::class.java).markAsRead(channelId)

    private fun scrollToLast() {
        // An empty list has no last position, so nothing is scrolled.
        if (adapter.itemCount > 0) binding?.recyclerView?.scrollToPosition(adapter.itemCount - 1)
    }

    /** Sends the input's text to the peer; empty input sends nothing. */
    fun sendText() {
        val input = binding?.etInput ?: return
        val text = input.text.toString().trim()
        val from = myId
        val to = peerId
        // The text is trimmed first, so "  hi " sends "hi" and blank input sends nothing; a
        // missing user id or peer id also stops the send.
        if (text.isEmpty() || from.isNullOrEmpty() || to.isNullOrEmpty()) return
        val message = messages.generateIMMessage(from, to, TextMessage(text))
        // Shown before sending; onSendResult later refreshes this same item by its place in the
        // adapter list.
        adapter.addAll(listOf(message))
        scrollToLast()
        input.setText("")
        messages.sendMessage(message)
    }

    override fun onReceiveMsg(message: ChatMessage?) {
        if (message == null || message.channelId != channelId) return
        // Adapter changes run on the main thread, and the isDestroyed check drops a message that
        // arrives after the screen has closed.
        ThreadPool.execMainThread {
            if (isDestroyed) return@execMainThread
            adapter.addAll(listOf(message))
            scrollToLast()
            // Marking read on each arrival keeps the open chat's unread count at zero.
            markRead()
        }
    }

    override fun onSendResult(code: Int, msg: String?, message: ChatMessage) {
        if (message.channelId != channelId) return
        ThreadPool.execMainThread {
            if (isDestroyed) return@execMainThread
            adapter.notifyItemChanged(adapter.list.indexOf(message))
            // Any non-zero code shows a toast with msg, or with the code itself when msg is null.
            if (code != 0) ToastHelper.getInstance().showMessage(getString(R.string.im_send_failed, msg ?: code.toString()))
        }
    }

    override fun onDestroy() {
        MessageObserver.removeMessageListener(this)
        MessageObserver.removeSendResultListener(this)
        super.onDestroy()
    }

    companion object {
        /** The send button. */
        @JvmStatic
        fun onActionClick(activity: ChattingActivity, view: View) = activity.sendText()

        /** The call button: a video call to the peer. */
        @JvmStatic
        fun onCallClick(activity: ChattingActivity, view: View) =
            CallingServiceProvider.call("chat_page", activity.peerId)

        /** The "more" button: clearing the chat's messages. */
        @JvmStatic
        fun onNavClick(activity: ChattingActivity, view: View) = MessageMoreFuncDialog().apply {
            // The dialog calls this after clearing the stored messages of the bundled channelId,
            // so the on-screen list empties too.
            onCleared = { activity.adapter.clear() }
        }.showDialog(activity, Bundle().apply { putString("channelId", activity.channelId) })
    }
}
