package com.cb.peachu.storeui.coin

import com.cb.peachu.storeui.ProductChargeDialog

/** The new-user pack (pop code 8301). */
class NewUserDialog : ProductChargeDialog() {
    override val popCode = "8301"
}
