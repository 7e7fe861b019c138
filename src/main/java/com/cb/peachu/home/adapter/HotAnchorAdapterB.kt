/*
 * Reuses HotAnchorAdapter's binding but swaps its item_hot_anchor row layout for
 * item_hot_anchor_b, leaving any other layout the parent returns as it is. After the parent binds
 * a row, the chat and video-call buttons get listeners built on the row's AnchorBean, and the
 * whole row gets one built on this adapter and the bean. The static handlers open the chat route
 * with the host id as peerId, call the host, or pass the row to onItemViewClick.
 */
package com.cb.peachu.home.adapter

import app.click.ArgClickListener
import app.click.HomeClickListener
import app.click.HomeTabClickListener
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.peachu.home.R
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.AnchorBean

/** The home list "B": one host a row, with a chat button beside the call button. */
class HotAnchorAdapterB(context: Context?) : HotAnchorAdapter(context) {
    override fun getLayoutId(viewType: Int): Int =
        super.getLayoutId(viewType).let { if (it == R.layout.item_hot_anchor) R.layout.item_hot_anchor_b else it }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        super.onBindItemView(holder, position)
        val anchor = mList[position]
        holder?.getView<View>(R.id.iv_chat)?.setOnClickListener(HomeTabClickListener(anchor, 4))
        holder?.getView<View>(R.id.iv_video_call)?.setOnClickListener(HomeClickListener(anchor, 4))
    }

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener(ArgClickListener(this, mList[position], 1))
    }

    companion object {
        @JvmStatic
        fun onChatClick(anchor: AnchorBean, v: View) {
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", anchor.id.toString()).navigation()
        }

        @JvmStatic
        fun onCallClick(anchor: AnchorBean, v: View) = callAnchor(anchor)

        /** A tap on a row: the host's profile. */
        @JvmStatic
        fun onAnchorClick(adapter: HotAnchorAdapterB, anchor: AnchorBean, v: View) =
            adapter.onItemViewClick(adapter.list.indexOf(anchor), anchor)
    }
}
