/*
 * Binds RankData rows into item_rank, numbering them from firstPlace so this list can continue
 * places shown elsewhere. setPlaces replaces the whole list and redraws it.
 */
package com.cb.peachu.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.cb.peachu.home.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.RankData
import imageloader.GlideOptionsCache

/** A rank's places from [firstPlace] on: place, avatar, name and charm or fortune value. */
open class RankAdapter(context: Context?, private val firstPlace: Int = 4) : BaseRVAdapter<RankData>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_rank

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val place = mList[position]
        // The place number is firstPlace plus position: with the default 4, row 0 shows 4 and row
        // 2 shows 6.
        holder?.getView<TextView>(R.id.tv_place)?.text = (firstPlace + position).toString()
        holder?.getView<TextView>(R.id.tv_name)?.text = place.nickname
        holder?.getView<TextView>(R.id.tv_value)?.text = place.value.toString()
        GlideOptionsCache.loadAvatar(mContext, place.avatar, holder?.getView<ImageView>(R.id.iv_avatar),
            RequestOptions.circleCropTransform().placeholder(R.drawable.img_head))
    }

    /** Replaces the places shown. */
    fun setPlaces(places: List<RankData>) {
        mList.clear()
        addAll(places)
        // A full redraw covers both the removed and the newly added rows.
        notifyDataSetChanged()
    }
}
