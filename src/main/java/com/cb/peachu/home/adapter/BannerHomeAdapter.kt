/*
 * Binds each Banner's img into the holder's image view, stretched with FIT_XY and with a
 * placeholder until it loads. Each banner gets a click that navigates by the banner's type and
 * jumpConfig with the source tag banner, then reports a banner_click event.
 */
package com.cb.peachu.home.adapter

import android.widget.ImageView
import app.click.RouteHelper
import com.app.report.Analytics
import com.bumptech.glide.Glide
import com.cb.peachu.home.R
import com.net.httpworker.entity.yx.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The hot list's top banners: a tap opens the banner's redirect (RouteHelper.navigate). */
class BannerHomeAdapter(banners: ArrayList<Banner>) : BannerImageAdapter<Banner>(banners) {
    override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(holder.imageView).load(data.img).placeholder(R.drawable.icon_refresh_placeholder).into(holder.imageView)
        holder.imageView.setOnClickListener {
            RouteHelper.navigate(it.context, "banner", data.type, data.jumpConfig)
            // A null jumpConfig yields the text null for url and popCode rather than omitting
            // those keys.
            Analytics.trackEvent("banner_click", mutableMapOf<String, Any>("type" to data.type,
                "url" to data.jumpConfig?.url.toString(), "popCode" to data.jumpConfig?.popCode.toString()))
        }
    }
}
