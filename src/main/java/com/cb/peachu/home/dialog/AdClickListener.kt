package com.cb.peachu.home.dialog

import android.view.View
import app.click.RouteHelper
import com.net.httpworker.entity.AdsBean

/** A tap on the home image ad: opens the ad's redirect and closes its dialog. */
class AdClickListener(private val ad: AdsBean?, private val dialog: AdDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = ad?.type ?: return
        RouteHelper.navigate(v.context, "home_ad", type, ad.jumpConfig)
        dialog.dismissDialog()
    }
}
