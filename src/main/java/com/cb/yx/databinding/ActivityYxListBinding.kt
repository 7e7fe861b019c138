/*
 * bind looks up each view of an inflated activity_yx_list by id once and keeps it as a field.
 * Because the constructor is private, bind is the only way to get an instance. After that the
 * screen reads the fields directly and does not look views up again.
 */
package com.cb.yx.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.yx.R
import com.cb.yx.adapter.BannerYxAdapter
import com.cb.yx.widget.StrokeTextView
import com.net.httpworker.entity.yx.Banner as YxBanner
import com.youth.banner.Banner

/** Views of activity_yx_list: profile and balance, notification line, banner and covers. */
class ActivityYxListBinding private constructor(
    val root: View,
    val rvYx: RecyclerView,
    val ivCoin: View,
    val ivCoinAdd: View,
    val svView: View,
    val ivAvatar: ImageView,
    val tvName: TextView,
    val tvBalance: TextView,
    val rlYxNotify: View,
    val tvNotifyName: StrokeTextView,
    val tvNotifyContent: StrokeTextView,
    val ivNotifyAvatar: ImageView,
    val bannerYx: Banner<YxBanner, BannerYxAdapter>
) {
    companion object {
        /**
         * Each lookup takes its view type from the matching constructor parameter, so every id has
         * to exist in the layout with that type.
         */
        @JvmStatic
        fun bind(view: View) = ActivityYxListBinding(
            view, view.findViewById(R.id.rv_yx), view.findViewById(R.id.iv_coin), view.findViewById(R.id.iv_coin_add),
            view.findViewById(R.id.sv_view), view.findViewById(R.id.iv_avatar), view.findViewById(R.id.tv_name),
            view.findViewById(R.id.tv_balance), view.findViewById(R.id.rl_yx_notify), view.findViewById(R.id.tv_notify_name),
            view.findViewById(R.id.tv_notify_content), view.findViewById(R.id.iv_notify_avatar), view.findViewById(R.id.banner_yx)
        )
    }
}
