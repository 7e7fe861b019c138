package com.cb.peachu.ugc

import android.content.Context
import android.widget.TextView
import com.cb.peachu.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder

/** The reasons to report a user, one of them chosen. */
class ReportAdapter(context: Context) : BaseRVAdapter<String>(context) {
    var selected = -1

    override fun getLayoutId(viewType: Int) = R.layout.item_sign_prize

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        (holder.itemView as TextView).text = mList[position]
        holder.itemView.isSelected = position == selected
    }

    override fun onItemViewClick(position: Int, item: String) {
        selected = position
        notifyDataSetChanged()
    }
}
