/*
 * Finds the coin count, the VIP and coin entries and the shimmer layout once in the given view.
 * That view may be the whole mine tab, since findViewById searches all descendants.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import android.widget.TextView
import com.cb.peachu.mine.R
import com.cb.peachu.mine.view.ShimmerLayout

/** The mine tab's coins and VIP store entries (in fragment_mine). */
class MineChargeLayoutBinding private constructor(view: View) {
    val tvCoins: TextView = view.findViewById(R.id.tv_coins)
    val rlVip: View = view.findViewById(R.id.rl_vip)
    val rlCoin: View = view.findViewById(R.id.rl_coin)
    val shimmerVipLayout: ShimmerLayout = view.findViewById(R.id.shimmer_vip_layout)

    companion object {
        @JvmStatic
        fun bind(view: View) = MineChargeLayoutBinding(view)
    }
}
