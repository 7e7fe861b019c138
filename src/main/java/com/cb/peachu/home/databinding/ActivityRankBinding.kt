package com.cb.peachu.home.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.cb.peachu.home.R
import net.lucode.hackware.magicindicator.MagicIndicator

/** Views of activity_rank. */
class ActivityRankBinding private constructor(val root: View) {
    val magicIndicator: MagicIndicator = root.findViewById(R.id.magic_indicator)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    val titleBarLayout: View = root.findViewById(R.id.title_bar_layout)
    val backBtn: View = root.findViewById(R.id.back_btn)
    val bgTopImg: ImageView = root.findViewById(R.id.bg_top_img)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityRankBinding(view)
    }
}
