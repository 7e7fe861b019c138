package com.cb.match.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.advert.AdvertFactory
import com.cb.base.BaseActivity
import com.cb.base.R
import com.cb.match.MatchingPresenter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.net.httpworker.entity.Product
import contract.MatchingView

/**
 * The match screen: the day-box countdown, the hosts matched before, the video match (it spends a
 * match card; a refusal opens the store dialog that its code names) and the constellation match.
 */
@Route(path = "/match/activity")
class MatchActivity : BaseActivity<MatchingPresenter, MatchingView>(), MatchingView {

    override fun getLayoutResId(): Int = R.layout.activity_match

    override fun createPresenter(): MatchingPresenter = initPresenter(MatchingPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.match_video).setOnClickListener { presenter.cardOder("match") }
        findViewById<View>(R.id.match_constellation).setOnClickListener {
            ARouter.getInstance().build("/match/constellation/activity").navigation(this)
        }
    }

    override fun initData() {
        presenter.matchHistoryData.observe(this) { list ->
            findViewById<TextView>(R.id.match_history).text =
                list?.takeIf { it.isNotEmpty() }?.let { getString(R.string.match_history, it.joinToString { host -> host.nickname.orEmpty() }) }
        }
        // The interstitial that a closed pay dialog's page is to show, when one is ready.
        presenter.isPayDialogShowAd.observe(this) { show ->
            val ads = AdvertFactory.getAdvert()
            val id = ads.placementId(1)
            if (show && ads.isReady(id)) ads.showInterstitial(id, this, null)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.matchHistory()
    }

    override fun onDayBoxConfig(get: Boolean, text: String?) {
        findViewById<TextView>(R.id.match_day_box).text = text
    }

    override fun onCardOrderSuccess() {
        ARouter.getInstance().build("/match/call/activity").navigation(this)
    }

    /** Review accounts (role 4) get no video match. */
    override fun onMyRole(role: Int) {
        findViewById<View>(R.id.match_video).visibility = if (role == 4) View.GONE else View.VISIBLE
    }

    /** A closed pay dialog asks whether its page shows an ad ("payDialog_match_" + its code). */
    private fun closed(code: String) = object : IStoreCallback {
        override fun closeDialog() = presenter.getAdShow(code)

        override fun goCharge(product: Product) {}
    }

    override fun showVipChargeDialog() = StoreServiceProvider.showVipChargeDialog(this, SOURCE, closed("8001"))

    override fun showFirstChargeVip() = StoreServiceProvider.showFirstChargeVipDialog(this, SOURCE, closed("8002"))

    override fun showCoinChargeDialog() = StoreServiceProvider.showCoinChargeDialog(this, SOURCE, closed("8101"))

    override fun showAdCard() = StoreServiceProvider.showInsufficientBalanceDialog(this, true, closed("8201"))

    override fun showCardCharge() = StoreServiceProvider.showInsufficientBalanceDialog(this, false, closed("8202"))

    override fun showNewUserGift() = StoreServiceProvider.showNewUserDialog(this, SOURCE, closed("8301"))

    override fun showWillingVip() = StoreServiceProvider.showVipWillingDialog(this, SOURCE, closed("8401"))

    override fun showWillingDiamond() = StoreServiceProvider.showDiamondWillingDialog(this, SOURCE, closed("8402"))

    override fun showPayInsufficientDialog(code: String) = StoreServiceProvider.showPayInsufficientDialog(this, code, closed(code))

    override fun viewAdCoinDialog() = SignServiceProvider.showViewAdCoinDialog(this)

    override fun viewAdVipDialog() = SignServiceProvider.showViewAdVipDialog(this)

    /** No store dialog answers the VIP limit. */
    override fun showVipLimit() {}

    companion object {
        /** The store's source number for purchases opened here. */
        private const val SOURCE = 3
    }
}
