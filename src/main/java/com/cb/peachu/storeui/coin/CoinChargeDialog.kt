package com.cb.peachu.storeui.coin

import com.cb.peachu.storeui.ProductChargeDialog

/** The coin top-up (pop code 8101). */
class CoinChargeDialog : ProductChargeDialog() {
    override val popCode = "8101"
}
