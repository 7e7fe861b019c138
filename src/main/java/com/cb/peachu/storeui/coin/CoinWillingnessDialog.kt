package com.cb.peachu.storeui.coin

import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The offer of coins when coins would be needed (pop code 8402). */
class CoinWillingnessDialog : ProductChargeDialog() {
    override val popCode = "8402"

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: CoinWillingnessDialog, v: View) = dialog.buy()

        @JvmStatic
        fun onCloseClick(dialog: CoinWillingnessDialog, v: View) = dialog.close()
    }
}
