package com.cb.peachu.storeui.coin

import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The first-charge offer (pop code 8002). */
class FirstChargeDialog : ProductChargeDialog() {
    override val popCode = "8002"

    companion object {
        @JvmStatic
        fun onBuyClick(dialog: FirstChargeDialog, v: View) = dialog.buy()

        @JvmStatic
        fun onCloseClick(dialog: FirstChargeDialog, v: View) = dialog.close()
    }
}
