package com.cb.peachu.storeui.coin

import com.cb.peachu.storeui.ProductChargeDialog

/** The offer of coins when coins would be needed (pop code 8402). */
class CoinWillingnessDialog : ProductChargeDialog() {
    override val popCode = "8402"
}
