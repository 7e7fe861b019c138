/*
 * Conversation list screen. refresh reads the user's stored conversations, refills the list
 * adapter, passes the summed unread count to the header adapter and toggles the empty view. It
 * runs on the first data load, on every resume, after markAllRead, and on each conversation event
 * from the observer, posted to the main thread. The observer is registered in initView and removed
 * in onDestroyView.
 */
package com.cb.peachu.imkit.ui

import app.click.NavClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.BaseView
import app.message.MessageLoadCallback
import app.prefs.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.adapter.ConversationHeaderAdapter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import com.library.common.base.BaseRVAdapter
import com.library.common.handler.ThreadPool
import com.library.common.holder.SuperViewHolder
import com.library.common.structure.BaseFragment2
import com.library.common.structure.BaseNoUIPresenter
import entity.Conversation
import entity.IMUserEntity
import listener.ConversationListener

/** The stored conversations of the logged-in user, newest first, with their unread counts. */
class ConversationFragment : BaseFragment2<BaseNoUIPresenter, BaseView>(), BaseView, ConversationListener {
    private val conversations get() = IMCore.getService(ConversationService::class.java)
    private val headerAdapter by lazy { ConversationHeaderAdapter(this) }
    /**
     * Lazy, because the inner adapter calls requireContext() when it is built, which needs the
     * fragment attached.
     */
    private val listAdapter by lazy { ConversationAdapter() }
    private var emptyView: View? = null

    override fun getLayoutResId() = R.layout.im_list

    override fun initView(savedInstanceState: Bundle?) {
        val root = view ?: return
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The header adapter's rows come before the conversation rows in one list.
            adapter = ConcatAdapter(headerAdapter, listAdapter)
        }
        emptyView = root.findViewById<View>(R.id.tvEmpty).apply { setOnClickListener(NavClickListener(this@ConversationFragment, 6)) }
        MessageObserver.addConversationListener(this)
    }

    override fun initData() = refresh()

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up read marks and new messages from the chat screen.
        refresh()
    }

    /** Shows the stored conversations again. */
    fun refresh() {
        val list = conversations.getConversations(UserInfo.getInstance().id)
        listAdapter.clear()
        listAdapter.addAll(list)
        // For unread counts 2, 0 and 3 the header gets 5; an empty list gives 0.
        headerAdapter.setUnread(list.sumOf { it.unread_count })
        emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Marks every conversation read. */
    fun markAllRead() {
        // Marks each conversation now in the adapter, then reloads to show the new counts.
        listAdapter.list.forEach { conversations.markAsRead(it.channel_id) }
        refresh()
    }

    override fun onConversationEvent(conversation: Conversation, event: Int) {
        // isAdded guards against an event that lands after the fragment has left its activity.
        ThreadPool.execMainThread { if (isAdded) refresh() }
    }

    override fun onDestroyView() {
        MessageObserver.removeConversationListener(this)
        super.onDestroyView()
    }

    private inner class ConversationAdapter : BaseRVAdapter<Conversation>(requireContext()) {
        override fun getLayoutId(viewType: Int) = R.layout.item_conversation

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            val conversation = mList[position]
            val name = holder.getView<TextView>(R.id.tvName)
            name.text = conversation.target_id
            holder.getView<TextView>(R.id.tvContent).text = conversation.last_message
            holder.getView<TextView>(R.id.tvUnread).apply {
                text = conversation.unread_count.toString()
                // The badge is hidden when there are no unread messages.
                visibility = if (conversation.unread_count > 0) View.VISIBLE else View.GONE
            }
            val avatar = holder.getView<ImageView>(R.id.ivAvatar)
            IMCore.getService(UserService::class.java).getUserInfo(conversation.target_id,
                object : MessageLoadCallback<IMUserEntity?> {
                    override fun onLoaded(user: IMUserEntity?) {
                        // The lookup may return after this holder was rebound to another row; a
                        // mismatched position drops the result, so the row keeps its own name.
                        if (user == null || holder.bindingAdapterPosition != position) return
                        name.text = user.nickname
                        Glide.with(avatar).load(user.avatar).placeholder(R.drawable.im_ic_avatar).into(avatar)
                    }
                })
        }

        override fun onItemViewClick(position: Int, item: Conversation) {
            // Uses the same route and "peerId" extra that ChattingActivity reads.
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", item.target_id)
                .navigation(requireContext())
        }
    }

    companion object {
        /** A tap on the empty view loads the conversations again. */
        @JvmStatic
        fun onViewClick(fragment: ConversationFragment, view: View) = fragment.refresh()
    }
}
