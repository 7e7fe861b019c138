package com.cb.peachu.home.adapter

import android.view.View
import app.click.RouteHelper
import com.net.httpworker.entity.yx.Banner

/** The home ad banner's tap (CoinChargeClickListener.BANNER_AD): the banner bound to the view (its tag) opens its redirect. */
object BannerHomeAdAdapter {
    @JvmStatic
    fun onAdClick(v: View) {
        val banner = v.tag as? Banner ?: return
        RouteHelper.navigate(v.context, "banner_ad", banner.type, banner.jumpConfig)
    }
}
