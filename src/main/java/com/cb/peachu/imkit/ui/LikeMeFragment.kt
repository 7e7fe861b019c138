/*
 * Loads the like visitors once through UserModel, tied to the view's lifecycle, and fills the list
 * with each host's nickname and avatar. The empty text and the unlock button are always shown
 * opposite to each other, depending on whether the list has entries.
 */
package com.cb.peachu.imkit.ui

import app.click.CallAndDialogClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.BaseView
import com.bumptech.glide.Glide
import com.cb.peachu.imkit.R
import com.cb.router.provider.StoreServiceProvider
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseFragment2
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import network.ResponseCallback

/** The hosts who liked the user; seeing who they are is unlocked through the VIP store. */
class LikeMeFragment : BaseFragment2<BaseNoUIPresenter, BaseView>(), BaseView {
    /**
     * Lazy, so requireContext() in the adapter's constructor runs only after the fragment is
     * attached.
     */
    private val listAdapter by lazy { LikeAdapter() }

    override fun getLayoutResId() = R.layout.im_list

    override fun initView(savedInstanceState: Bundle?) {
        val root = view ?: return
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        root.findViewById<TextView>(R.id.tvEmpty).setText(R.string.no_content)
        // The unlock button is shown only once visitors have loaded; see onResult.
        root.findViewById<View>(R.id.tvUnlock).setOnClickListener(CallAndDialogClickListener(this, 5))
    }

    override fun initData() {
        UserModel().request(UserRepo.getLikeVisitors(1), viewLifecycleOwner.lifecycle,
            object : ResponseCallback<LikeVisitorData>() {
                override fun onResult(response: BaseResponse<LikeVisitorData>?) {
                    // A null or unsuccessful response, or missing data, becomes an empty list, so
                    // a failure looks the same as having no likes.
                    val list = response?.takeIf { it.isSuccess }?.data?.list.orEmpty()
                    // The result can arrive after the view is gone; in that case nothing is
                    // touched.
                    val root = view ?: return
                    listAdapter.clear()
                    listAdapter.addAll(list)
                    root.findViewById<View>(R.id.tvEmpty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    root.findViewById<View>(R.id.tvUnlock).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            })
    }

    private inner class LikeAdapter : BaseRVAdapter<AnchorBean>(requireContext()) {
        /**
         * Reuses the conversation row layout, whose unread badge is hidden in every row.
         */
        override fun getLayoutId(viewType: Int) = R.layout.item_conversation

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            val host = mList[position]
            holder.getView<TextView>(R.id.tvName).text = host.nickname
            holder.getView<View>(R.id.tvUnread).visibility = View.GONE
            val avatar = holder.getView<ImageView>(R.id.ivAvatar)
            Glide.with(avatar).load(host.avatar).placeholder(R.drawable.im_ic_avatar).into(avatar)
        }
    }

    companion object {
        /** Unlock: the VIP store. */
        @JvmStatic
        fun onUnlockClick(fragment: LikeMeFragment, view: View) =
            StoreServiceProvider.showVipChargeDialog(fragment.requireContext(), 5, null)
    }
}
