package com.cb.peachu.storeui.coin

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.peachu.storeui.vip.VipPurchaseActivity
import com.cb.router.provider.StoreServiceProvider

/** The diamond store: the coin products, shown as VipPurchaseActivity shows the VIP ones. */
@Route(path = "/store/diamonds/activity")
class DiamondPurchaseActivity : VipPurchaseActivity() {
    override fun showProducts() = StoreServiceProvider.showCoinChargeDialog(this, 0, null)
}
