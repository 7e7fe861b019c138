package com.cb.peachu.storeui.vip

import com.cb.peachu.storeui.ProductChargeDialog

/** The VIP purchase (pop code 8001). */
class VipChargeDialog : ProductChargeDialog() {
    override val popCode = "8001"
}
