package com.cb.peachu.imkit.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.cb.peachu.imkit.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Views of activity_video_recommend: the pages, the top bar and the first-time guide. */
class ActivityVideoRecommendBinding private constructor(
    val root: View,
    val ivBack: View,
    val refreshLayout: SmartRefreshLayout,
    val tvHistoryRecommend: View,
    val llNewGuide: View,
    val lottieView: LottieAnimationView,
    val ivMore: View,
    val viewPager2: ViewPager2
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityVideoRecommendBinding(
            view, view.findViewById(R.id.ivBack), view.findViewById(R.id.refreshLayout),
            view.findViewById(R.id.tvHistoryRecommend), view.findViewById(R.id.llNewGuide),
            view.findViewById(R.id.lottieView), view.findViewById(R.id.ivMore),
            view.findViewById(R.id.viewPager2)
        )
    }
}
