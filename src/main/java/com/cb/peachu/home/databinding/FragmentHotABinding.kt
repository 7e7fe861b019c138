package com.cb.peachu.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cb.peachu.home.R
import com.cb.peachu.home.widget.BroadcastView
import com.cb.peachu.home.widget.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter

/** Views of fragment_hot_a (the hot list). */
class FragmentHotABinding private constructor(val root: View) {
    val coordinatorLayout: View = root.findViewById(R.id.coordinator_layout)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val countryRecyclerview: RecyclerView = root.findViewById(R.id.country_recyclerview)
    val multipleView: MultipleStatusView = root.findViewById(R.id.multiple_view)
    val ivToTop: ImageView = root.findViewById(R.id.iv_to_top)
    val rankBtn: ImageView = root.findViewById(R.id.rank_btn)
    val ivFilter: ImageView = root.findViewById(R.id.iv_filter)
    val noUserTv: TextView = root.findViewById(R.id.no_user_tv)
    val dayBoxBtn: LottieAnimationView = root.findViewById(R.id.day_box_btn)
    val dayBoxStatusTv: TextView = root.findViewById(R.id.day_box_status_tv)
    val banner: Banner<com.net.httpworker.entity.yx.Banner, BannerImageAdapter<com.net.httpworker.entity.yx.Banner>> =
        root.findViewById(R.id.banner)
    val broadcastView: BroadcastView = root.findViewById(R.id.broadcast_view)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentHotABinding(view)
    }
}
