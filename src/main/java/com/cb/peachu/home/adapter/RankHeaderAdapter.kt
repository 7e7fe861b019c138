package com.cb.peachu.home.adapter

import android.content.Context
import com.cb.peachu.home.R

/** The top three of a rank, side by side above the rest. */
class RankHeaderAdapter(context: Context?) : RankAdapter(context, 1) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_rank_header
}
