/*
 * The coin top-up dialog, fixed to pop code 8101. A product tap is not selected directly: it is
 * passed to an ArgClickListener together with the tapped Product. CoinDialogAdapter.onProductClick
 * then selects that product by finding its index in the list.
 */
package com.cb.peachu.storeui.coin

import app.click.ArgClickListener
import app.click.MultiClickListener
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog
import com.net.httpworker.entity.Product

/** The coin top-up (pop code 8101). */
class CoinChargeDialog : ProductChargeDialog() {
    override val popCode = "8101"

    override fun closeListener() = MultiClickListener(this, 11)
    /**
     * adapterItem reads the adapter's data at position, so position must fall within the loaded
     * products.
     */
    override fun onProductClick(view: View, position: Int) = ArgClickListener(this, adapterItem(position), 4).onClick(view)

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
