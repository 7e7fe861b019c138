package com.cb.peachu.home.adapter

import android.content.Context
import android.view.View
import app.click.CameraToggleClickListener
import app.click.HangUpClickListener
import app.click.RouteClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.peachu.home.R
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.RankData

/** The top three of a rank, side by side above the rest; a tap on a place opens its profile. */
class RankHeaderAdapter(context: Context?) : RankAdapter(context, 1) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_rank_header

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        super.onBindItemView(holder, position)
        val place = mList[position]
        holder?.itemView?.setOnClickListener(when (position) {
            0 -> RouteClickListener(this, place, 1)
            1 -> CameraToggleClickListener(this, place, 2)
            else -> HangUpClickListener(this, place, 2)
        })
    }

    companion object {
        @JvmStatic
        fun onRankClick(adapter: RankHeaderAdapter, place: RankData, v: View?) {
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", place.id)
                .withString("source", "rank").navigation()
        }

        @JvmStatic
        fun onFirstRankClick(adapter: RankHeaderAdapter, place: RankData, v: View?) = onRankClick(adapter, place, v)

        @JvmStatic
        fun onSecondRankClick(adapter: RankHeaderAdapter, place: RankData, v: View?) = onRankClick(adapter, place, v)

        @JvmStatic
        fun onThirdRankClick(adapter: RankHeaderAdapter, place: RankData, v: View?) = onRankClick(adapter, place, v)

        @JvmStatic
        fun onFourthRankClick(adapter: RankHeaderAdapter, place: RankData, v: View?) = onRankClick(adapter, place, v)
    }
}
