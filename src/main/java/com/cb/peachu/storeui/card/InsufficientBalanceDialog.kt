/*
 * Non-cancellable centered dialog shown when the balance is insufficient. It offers a top-up and,
 * when the "isShowAd" bundle flag is true, a "get more cards" row backed by an interstitial ad.
 * parseBundle reads that flag, and initView creates CardsPresenter, shows or hides the row,
 * reports the popup and wires the clicks. initData observes presenter.isShowAd(): false dismisses
 * the dialog, and true runs showAd, whose completion opens CardRewardsDialog before this one
 * closes. Every pay event goes through trackPayEvent, which stamps the shared payEventValue before
 * reporting it.
 */
package com.cb.peachu.storeui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.report.Analytics
import com.cb.advert.AdvertFactory
import com.cb.peachu.storeui.databinding.DialogInsufficientBalanceBinding
import com.cb.store.CardsPresenter
import com.library.common.base.BaseCenterDialog
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.payEventValue as currentPayEvent
import recharge.RechargeLauncher
import callback.CloseListener
import ad.AdListener
import ad.AdInfo

class InsufficientBalanceDialog : BaseCenterDialog() {
    private var dialogBinding: DialogInsufficientBalanceBinding? = null
    private var listener: CloseListener? = null
    /**
     * Stays null when no bundle arrived, and then the row keeps its layout's default visibility.
     */
    private var isShowAd: Boolean? = null
    private var presenter: CardsPresenter? = null

    override fun initView(view: View?) {
        // Back and outside touches do nothing, so only the close button or the ad flow dismisses
        // the dialog.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        // initData observes through this presenter, so it subscribes only if initView has already
        // run.
        presenter = ViewModelProvider(this).get(CardsPresenter::class.java)
        isShowAd?.let {
            if (it) {
                dialogBinding?.llGetMoreCards?.visible()
            } else {
                dialogBinding?.llGetMoreCards?.gone()
            }
        }
        trackPayEvent("pop_recharge")
        dialogBinding?.let {
            it.llTopUp.setOnClickListener {
                RechargeLauncher.getInstance().openRecharge(requireContext())
                trackPayEvent("pop_fuzzy_msg_topup")
            }
            it.llGetMoreCards.setOnClickListener {
                presenter?.getAdShow("get_more_cards")
                Analytics.thinkingSdk?.track("get_more_cards", null)
                Analytics.firebaseAnalytics?.logEvent("get_more_cards", null)
            }
            it.ivClose.setOnClickListener {
                listener?.closeDialog()
                trackPayEvent("pop_fuzzy_msg_no")
                dismissDialog()
            }
        }
    }

    private fun showAd() {
        val placementId = AdvertFactory.getAdvert().getPlacementId(1)
        val isReady = AdvertFactory.getAdvert().isReady(placementId)
        Analytics.trackEvent("ad_call", LinkedHashMap<String, Any>().apply {
            put("placement_id", placementId ?: "")
            put("adFormat", "Interstitial")
            put("placement", "get_more_cards")
            put("ad_if_ready", isReady)
        })
        // The ad is shown only when it is ready and the dialog is attached to an activity.
        // Otherwise the dialog closes with no reward.
        if (isReady && activity != null) {
            AdvertFactory.getAdvert().show(placementId, activity!!, object : AdListener {
                override fun onAdComplete(adInfo: AdInfo) {
                    Analytics.trackEvent("ad_complete", LinkedHashMap<String, Any>().apply {
                        put("placement_id", adInfo.placementId ?: "")
                        put("adFormat", adInfo.adFormat ?: "")
                        put("placement", "get_more_cards")
                    })
                    // The reward follows onAdComplete only, not merely showing the ad.
                    showRewardCard()
                }

                override fun onAdShow(adInfo: AdInfo) {
                    Analytics.trackEvent("ad_show", LinkedHashMap<String, Any>().apply {
                        put("placement_id", adInfo.placementId ?: "")
                        put("adFormat", adInfo.adFormat ?: "")
                        put("placement", "get_more_cards")
                    })
                }

                override fun onAdRevenue(adInfo: AdInfo) {
                    Analytics.trackEvent("ad_revenue", LinkedHashMap<String, Any>().apply {
                        put("countryCode", adInfo.countryCode ?: "")
                        put("revenue", adInfo.revenue)
                        put("currency", adInfo.currency ?: "")
                        put("networkName", adInfo.networkName ?: "")
                        put("adUnitild", adInfo.adUnitId ?: "")
                        put("adFormat", adInfo.adFormat ?: "")
                        put("placement", "get_more_cards")
                    })
                }

                override fun onAdClicked(adInfo: AdInfo) {}
            })
        } else {
            dismissDialog()
        }
    }

    private fun showRewardCard() {
        // The ad callback can arrive after the dialog is detached, and requireContext would then
        // throw. The dismiss below runs either way.
        if (isAdded) {
            CardRewardsDialog().showDialog(requireContext(), null)
        }
        dismissDialog()
    }

    private fun trackPayEvent(eventName: String) {
        // The shared event object is changed in place and written back. Only pop_type and pop_code
        // are overwritten, and its other fields keep whatever earlier code set.
        val payEventValue = currentPayEvent
        payEventValue.pop_type = "card_popup"
        payEventValue.pop_code = "8202"
        currentPayEvent = payEventValue
        Analytics.trackEvent(eventName, payEventValue.toMap())
    }

    fun setListener(listener: CloseListener?) {
        this.listener = listener
    }

    fun getListener(): CloseListener? {
        return listener
    }

    override fun initData() {
        //广告是否可以下发
        presenter?.isShowAd()?.observe(this) { canShowAd: Boolean ->
            if (canShowAd) {
                showAd()
            } else {
                dismissDialog()
            }
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        // With a bundle but no key this reads false. isShowAd is null only when the bundle itself
        // is null.
        isShowAd = bundle?.getBoolean("isShowAd")
    }

    /**没钱弹框*/
    fun setChargeListener(listener: CloseListener?) {
        this.listener = listener
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogInsufficientBalanceBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    /**
     * The dialog takes 85% of the width.
     */
    override fun setDialogWidthRate(): Float {
        return 0.85f
    }

}
