package com.cb.peachu.storeui.coin

import com.cb.peachu.storeui.ProductChargeDialog

/** The first-charge offer (pop code 8002). */
class FirstChargeDialog : ProductChargeDialog() {
    override val popCode = "8002"
}
