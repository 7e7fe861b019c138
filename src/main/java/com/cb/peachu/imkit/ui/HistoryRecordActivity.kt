/*
 * Lists the host ids kept as a comma-separated string in the user's info. Each row shows the id
 * until the user lookup returns the nickname, and a tapped row routes to the chat with that id.
 */
package com.cb.peachu.imkit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.BaseView
import app.message.MessageLoadCallback
import app.prefs.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.peachu.imkit.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.library.common.structure.BaseNoUIPresenter
import entity.IMUserEntity

/** The hosts whose recommended videos the user watched, latest first; a tap opens the chat. */
class HistoryRecordActivity : BaseActivity<BaseNoUIPresenter, BaseView>(), BaseView {
    private val adapter by lazy { HostAdapter() }

    override fun getLayoutResId() = R.layout.im_list

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@HistoryRecordActivity)
            adapter = this@HistoryRecordActivity.adapter
        }
    }

    override fun initData() {
        // For "a,,b," the empty pieces drop out and the reversal gives b then a; an empty string
        // gives no ids.
        val ids = UserInfo.getInstance().videoedAnchorIds.split(',').filter { it.isNotEmpty() }.reversed()
        adapter.addAll(ids)
        findViewById<TextView>(R.id.tvEmpty).apply {
            setText(R.string.no_content)
            // The empty text shows only when no id survives the filtering.
            visibility = if (ids.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private inner class HostAdapter : BaseRVAdapter<String>(this) {
        override fun getLayoutId(viewType: Int) = R.layout.item_im_line

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            val line = holder.getView<TextView>(R.id.tvContent)
            line.text = mList[position]
            IMCore.getService(UserService::class.java).getUserInfo(mList[position], object : MessageLoadCallback<IMUserEntity?> {
                override fun onLoaded(user: IMUserEntity?) {
                    // The line is swapped only while it still shows the id this lookup was for, so
                    // a recycled row keeps its new id.
                    if (user != null && user.uid == line.text.toString()) line.text = user.nickname
                }
            })
        }

        override fun onItemViewClick(position: Int, item: String) {
            // Uses the same route and "peerId" extra as the banner and the conversation list.
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", item).navigation(this@HistoryRecordActivity)
        }
    }
}
