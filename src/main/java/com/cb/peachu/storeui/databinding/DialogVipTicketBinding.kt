/*
 * Inflates dialog_vip_ticket and keeps its views, including a Banner of VipEquity pages drawn by
 * BannerItemAdapterPop, its CircleIndicator and the product list. The banner's type arguments are
 * not checked at runtime, so the view only has to be a Banner for this to build.
 */
package com.cb.peachu.storeui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.storeui.R
import com.cb.peachu.storeui.adapter.BannerItemAdapterPop
import com.net.httpworker.entity.VipEquity
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/** Views of dialog_vip_ticket. */
class DialogVipTicketBinding private constructor(
    val root: View,
    val ivClose: View,
    val banner: Banner<VipEquity, BannerItemAdapterPop>,
    val circleIndicator: CircleIndicator,
    val rvProduct: RecyclerView,
    val stvLearnMore: TextView,
    val stvBuy: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogVipTicketBinding {
            // With attach set to true, inflate returns the parent, and root and every lookup would
            // then refer to the parent instead of the dialog layout.
            val view = inflater.inflate(R.layout.dialog_vip_ticket, parent, attach)
            return DialogVipTicketBinding(
                view, view.findViewById(R.id.iv_close), view.findViewById(R.id.banner),
                view.findViewById(R.id.circle_indicator), view.findViewById(R.id.rv_product),
                view.findViewById(R.id.stv_learn_more), view.findViewById(R.id.stv_buy)
            )
        }
    }
}
