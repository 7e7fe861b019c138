package com.cb.peachu.storeui.coin

import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog
import com.net.httpworker.entity.Product

/** The coin top-up (pop code 8101). */
class CoinChargeDialog : ProductChargeDialog() {
    override val popCode = "8101"

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: CoinChargeDialog, v: View) = dialog.close()
    }

    /** The product list's taps. */
    object CoinDialogAdapter {
        @JvmStatic
        fun onProductClick(dialog: CoinChargeDialog, product: Product, v: View) = dialog.select(product)
    }
}
