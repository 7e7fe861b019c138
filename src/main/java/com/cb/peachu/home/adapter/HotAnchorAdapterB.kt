package com.cb.peachu.home.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.peachu.home.R
import com.library.common.holder.SuperViewHolder

/** The home list "B": one host a row, with a chat button beside the call button. */
class HotAnchorAdapterB(context: Context?) : HotAnchorAdapter(context) {
    override fun getLayoutId(viewType: Int): Int =
        super.getLayoutId(viewType).let { if (it == R.layout.item_hot_anchor) R.layout.item_hot_anchor_b else it }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        super.onBindItemView(holder, position)
        val anchor = mList[position]
        holder?.getView<View>(R.id.iv_chat)?.setOnClickListener {
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", anchor.id.toString()).navigation()
        }
    }
}
