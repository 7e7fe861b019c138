/*
 * Fills each call log row from the base adapter's list. The nickname and creation time are shown
 * as given, the duration is turned into clock form, and the avatar is loaded with Glide.
 */
package com.cb.peachu.mine.adapter

import android.content.Context
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.peachu.mine.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.CallRecordData

/** One row a call: the host's avatar and name, when the call was made and how long it lasted. */
class CallLogsAdapter(context: Context) : BaseRVAdapter<CallRecordData.Record>(context) {
    override fun getLayoutId(viewType: Int) = R.layout.item_call_log

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val record = mList[position]
        holder.getView<TextView>(R.id.tv_call_name).text = record.nickname
        holder.getView<TextView>(R.id.tv_call_time).text = record.created_at
        // duration is taken as seconds: 125 shows as 02:05 and 3725 as 1:02:05.
        holder.getView<TextView>(R.id.tv_call_duration).text = DateUtils.formatElapsedTime(record.duration.toLong())
        // The default avatar shows while the image loads. Targeting the row's ImageView makes
        // Glide replace any earlier request on a recycled row.
        Glide.with(mContext).load(record.avatar).placeholder(R.drawable.ic_avatar_default)
            .into(holder.getView<ImageView>(R.id.iv_call_avatar))
    }
}
