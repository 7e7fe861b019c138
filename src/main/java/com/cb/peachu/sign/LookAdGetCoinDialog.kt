/*
 * Offers a rewarded ad for coins or VIP time. initView sets the title from type, wires the close
 * and watch buttons through click listeners that are given the dialog and a number, and creates
 * the presenter. initData then observes the presenter's view config and asks for it, so initView
 * must run first. The static onWatchAdClick shows the ad and reports a finished one, and
 * onCloseClick ends the dialog.
 */
package com.cb.peachu.sign

import app.click.HomeTabClickListener
import app.click.HomeClickListener
import ad.AdCallback
import ad.AdInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.peachu.R
import com.cb.router.service.sign.ILookAdDialogCallback
import com.library.common.base.BaseCenterDialog
import com.library.common.structure.BaseNoUIPresenter
import toast.ToastHelper

/**
 * Watch a rewarded ad for a reward (bundle "type": "coin" or "vip"): shows the reward and today's
 * views of the limit; a watched ad is reported and the counts reload. Closing tells the callback.
 */
class LookAdGetCoinDialog : BaseCenterDialog() {
    var callback: ILookAdDialogCallback? = null
    private lateinit var root: View
    private lateinit var presenter: AdPresenter
    private var type = "coin"

    override fun parseBundle(bundle: Bundle?) {
        // A null bundle or a missing key keeps the type as coin.
        type = bundle?.getString("type") ?: type
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        root = inflater.inflate(R.layout.dialog_look_ad, container, false)
        return root
    }

    override fun initView(view: View?) {
        // Taps outside the dialog do not close it.
        dialogCanceledOnTouchOutside = false
        root.findViewById<TextView>(R.id.tv_look_ad_title)
            .setText(if (type == "vip") R.string.look_ad_vip_title else R.string.look_ad_coin_title)
        root.findViewById<View>(R.id.iv_close).setOnClickListener(HomeTabClickListener(this, 15))
        root.findViewById<View>(R.id.btn_watch_ad).setOnClickListener(HomeClickListener(this, 13))
        presenter = BaseNoUIPresenter.create(AdPresenter::class.java, this, this)
    }

    override fun initData() {
        presenter.mViewConfigData.observe(this) { config ->
            root.findViewById<TextView>(R.id.tv_look_ad).text =
                getString(R.string.look_ad_reward, config.reward, config.view_count, config.max_count)
            // The watch button works only while views remain: 3 of 5 leaves it enabled, and 5 of 5
            // disables it.
            root.findViewById<View>(R.id.btn_watch_ad).isEnabled = config.view_count < config.max_count
        }
        // The config request uses the same type that picked the title.
        presenter.getAdViewConfig(type)
    }

    companion object {
        /** Shows a rewarded ad; once it is watched to its end, reports it for the reward. */
        @JvmStatic
        fun onWatchAdClick(dialog: LookAdGetCoinDialog, v: View) {
            val ads = AdvertFactory.getAdvert()
            // The advert's placement at index 0 is used.
            val placementId = ads.getPlacementId(0)
            // If no ad is ready yet, a message is shown and nothing else happens.
            if (!ads.isReady(placementId)) {
                ToastHelper.getInstance().show(R.string.look_ad_not_ready)
                return
            }
            ads.showRewardedAd(placementId, dialog.activity, object : AdCallback {
                // onAdComplete is the only callback overridden here, and it is the only path that
                // reports the view.
                override fun onAdComplete(adInfo: AdInfo?) = dialog.presenter.lookAd(dialog.type)
            })
        }

        @JvmStatic
        fun onCloseClick(dialog: LookAdGetCoinDialog, v: View) {
            // The callback hears about the close before the dialog is dismissed.
            dialog.callback?.onCloseDialog()
            dialog.dismissDialog()
        }
    }
}
