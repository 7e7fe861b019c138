/*
 * A non-cancelable charge dialog that offers VIP ticket products. initData starts two independent
 * requests: one fills the banner, the learn-more text and the product list, and the other sets a
 * flag that decides whether an interstitial ad is shown once the dialog is dismissed. initView
 * registers the dialog with EventBus, and onDismiss unregisters it. Picking a product marks it
 * checked, and the buy handler passes the checked item to goRecharge after reporting a pay event.
 */
package com.cb.peachu.storeui.vip

import app.click.HomeTabClickListener
import app.click.MultiClickListener
import com.alibaba.android.arouter.launcher.ARouter
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.advert.AdvertFactory
import com.cb.peachu.storeui.BaseChargeDialog
import com.cb.peachu.storeui.adapter.BannerItemAdapterPop
import com.cb.peachu.storeui.adapter.VipTicketProductAdapter
import com.cb.peachu.storeui.databinding.DialogVipTicketBinding
import com.app.report.Analytics
import com.library.common.ext.setupRecyclerView
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.VipTicketPopUpData
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.UserRepo
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lifecycle.AppActivityManager
import network.RequestParams
import transformer.LoadingTransformer
import network.ResponseCallback

class VipTicketDialog : BaseChargeDialog() {
    /**
     * Stays null until getRootView runs, so every view access goes through safe calls.
     */
    private var binding: DialogVipTicketBinding? = null

    private val adapter: VipTicketProductAdapter by lazy {
        VipTicketProductAdapter()
    }

    private fun getVipTicketInfo() {
        ProductRepo.instance.getApi()
            .getVipTicketPopUpData(RequestParams().build())
            .compose(LoadingTransformer(null))
            .subscribe(object : ResponseCallback<VipTicketPopUpData>() {
                override fun onSuccess(response: BaseResponse<VipTicketPopUpData>?) {
                    // The UI is filled only on a successful response that carries data; errors are
                    // ignored and the dialog keeps its empty views.
                    if (response?.data != null && response.isSuccess) {
                        updateUI(response.data)
                    }
                }

                override fun onError(e: Throwable?) {
                }
            })
    }

    /**
     * Read in onDismiss. It stays false if the ads request fails or has not answered before the
     * dialog closes, so no ad is shown in those cases.
     */
    private var showAd = false

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogVipTicketBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initData() {
        getVipTicketInfo()
        UserRepo
            .loadAds("vip_ticket", object : ResponseCallback<AdsViewData>() {
                override fun onSuccess(response: BaseResponse<AdsViewData>?) {
                    if (response != null) {
                        // A null isView counts as false. A null response leaves the previous value
                        // in place.
                        showAd = response.data?.isView == true
                    }
                }

                override fun onError(e: Throwable?) {
                }
            })
    }


    /**
     * ad_call is reported whether or not the ad at placement index 1 is ready, but the ad is shown
     * only when it is. The ad opens on the current activity because the dialog is already
     * dismissing.
     */
    private fun showAd() {
        val placementId = AdvertFactory.getAdvert()
            .getPlacementId(1)
        val isReady = AdvertFactory.getAdvert().isReady(placementId)
        Analytics.trackEvent("ad_call", mapOf(
            "placement_id" to (placementId ?: ""),
            "adFormat" to "Interstitial",
            "placement" to "vip_ticket",
            "ad_if_ready" to isReady
        ))
        if (isReady) {
            AdvertFactory.getAdvert().show(
                placementId,
                AppActivityManager.instance.currentActivity,
                VipTicketAdListener()
            )
        }
    }

    private fun trackPayEvent(eventName: String) {
        // Sets the source fields on payEventValue, and stores it back, before its map is reported.
        payEventValue.apply {
            order_source = "vip_ticket"
            pop_type = "vip_ticket"
            pop_code = "80006"
        }.let {
            payEventValue = it
            Analytics.trackEvent(eventName, it.toMap())
        }
    }

    override fun initView(view: View?) {
        // Back presses and outside touches cannot close the dialog. It closes only through
        // dismissDialog, which runs from the close handler, after a successful payment, or on
        // event 9001.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)

        // This registration is paired with the unregister call in onDismiss.
        EventBus.getDefault().register(this)

        trackPayEvent("pop_recharge")

        binding?.banner?.addBannerLifecycleObserver(this)?.setIndicator(binding?.circleIndicator, false)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvProduct?.setupRecyclerView(
            layoutManager,
            adapter,
            true
        )

        binding?.ivClose?.setOnClickListener(MultiClickListener(this, 13))


        binding?.stvLearnMore?.setOnClickListener {
            val path = "/store/vip/ticket/activity"
            ARouter.getInstance().build(path).navigation()
        }


        // Selecting an item records it as checked, and onUseClick later reads it back through
        // getSelectedItem.
        adapter.setOnItemClickListener { _, _, position -> adapter.setCheck(position) }
        binding?.stvBuy?.setOnClickListener(HomeTabClickListener(this, 19))
    }

    override fun setDialogWidthRate(): Float = 0.9f

    override fun payFinish(isSuccess: Boolean) {
        // A failed payment leaves the dialog open.
        if (isSuccess) dismissDialog()
    }

    override fun parseBundle(bundle: Bundle?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only code 9001 is handled; every other code is ignored.
        when (event.code) {
            9001 -> {
                dismissDialog()
            }

            else -> {}
        }
    }

    private fun updateUI(ticketPopUpData: VipTicketPopUpData?) {
        // Returns without touching any views when the fragment has no context, for example after
        // it is detached.
        val context=context ?: return
        binding?.banner?.setAdapter(BannerItemAdapterPop(ticketPopUpData?.equityList,context))
        binding?.stvLearnMore?.text = ticketPopUpData?.knowMoreText
        // Null lists from the response are passed on to the adapters unchanged.
        adapter.setNewData(ticketPopUpData?.productList)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dialog unregisters first, so no event arrives while the ad is opening.
        EventBus.getDefault().unregister(this)
        if (showAd) {
            showAd()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is centered and its backdrop dimmed to 0.6. The window attributes are
        // reassigned so that the changed dim value takes effect.
        dialog?.window?.setGravity(Gravity.CENTER)
        val attributes = dialog?.window?.attributes
        attributes?.dimAmount = 0.6f
        dialog?.window?.attributes = attributes
    }

    override fun reportCallLocation() {
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: VipTicketDialog, v: View) = dialog.dismissDialog()

        /** Buys the chosen ticket; with none chosen the button does nothing and sends no event. */
        @JvmStatic
        fun onUseClick(dialog: VipTicketDialog, v: View) {
            // The pay event is reported only when an item is selected, and it is sent before the
            // recharge starts.
            dialog.adapter.getSelectedItem()?.let {
                dialog.trackPayEvent("pop_recharge_continue")
                dialog.goRecharge("vip_ticket", it)
            }
        }
    }
}
