package com.cb.peachu.home.adapter

import android.view.View
import app.click.RouteHelper
import com.app.report.Analytics
import com.net.httpworker.entity.yx.Banner

/** A tap on the hot list's in-feed recommend banner: its redirect, and the click reported. */
object BindRecommendBannerClick {
    @JvmStatic
    fun onBannerItemClick(data: Banner, adapter: HotAnchorAdapter, v: View?) {
        val jumpConfig = data.jumpConfig;
        RouteHelper.navigate(v!!.context, "banner",
            data.type,
            jumpConfig);
        // On a null jumpConfig, toString() records the text "null" rather than
        // dropping the key.
        val properties =  mutableMapOf<String, Any>()
        properties.put("type",data.type.toString());
        properties.put("url",jumpConfig?.url.toString());
        properties.put("popCode",jumpConfig?.popCode.toString());
        Analytics.trackEvent("banner_click", properties);
    }
}
