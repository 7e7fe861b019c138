package com.cb.peachu.storeui.vip

import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The VIP purchase (pop code 8001). */
class VipChargeDialog : ProductChargeDialog() {
    override val popCode = "8001"

    companion object {
        @JvmStatic
        fun onViewClick(dialog: VipChargeDialog, v: View) = dialog.onButtonClick(v)
    }
}
