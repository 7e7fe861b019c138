package com.cb.peachu.imkit.adapter

import app.click.HomeClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.ui.ConversationFragment

/** The line above the conversations while some are unread: their count, and a tap marks all read. */
class ConversationHeaderAdapter(private val fragment: ConversationFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var unread = 0

    fun setUnread(count: Int) {
        val shown = itemCount
        unread = count
        if (shown == itemCount) notifyItemRangeChanged(0, itemCount) else notifyDataSetChanged()
    }

    override fun getItemCount() = if (unread > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_im_line, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text =
            holder.itemView.context.getString(R.string.im_unread_header, unread)
        holder.itemView.setOnClickListener(HomeClickListener(this, 8))
    }

    companion object {
        @JvmStatic
        fun onHeaderClick(adapter: ConversationHeaderAdapter, view: View) = adapter.fragment.markAllRead()

        @JvmStatic
        fun onViewClick(adapter: ConversationHeaderAdapter, view: View) = onHeaderClick(adapter, view)
    }
}
