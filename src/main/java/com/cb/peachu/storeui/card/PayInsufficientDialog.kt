/*
 * Opens the product charge dialog for whatever pop code the bundle's "code" carries, so one class
 * covers several insufficient-balance cases. Its close and buy buttons get listener objects that
 * are built with this dialog.
 */
package com.cb.peachu.storeui.card

import app.click.MultiClickListener
import app.click.CallAndDialogClickListener
import android.os.Bundle
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** Not enough balance for what the user asked: the products of the bundle's "code" (e.g. 8205). */
class PayInsufficientDialog : ProductChargeDialog() {
    /**
     * Stays empty until parseBundle runs. If "code" is missing it stays empty, and initData then
     * requests an empty pop_code.
     */
    override var popCode = ""

    override fun parseBundle(bundle: Bundle?) {
        // The base reads "source" here. Without this call the purchase source would stay 0.
        super.parseBundle(bundle)
        popCode = bundle?.getString("code") ?: ""
    }

    override fun closeListener() = CallAndDialogClickListener(this, 12)
    override fun buyListener() = MultiClickListener(this, 10)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: PayInsufficientDialog, v: View) = dialog.close()

        @JvmStatic
        fun onRechargeClick(dialog: PayInsufficientDialog, v: View) = dialog.buy()

        @JvmStatic
        fun onViewClick(dialog: PayInsufficientDialog, v: View) = dialog.onButtonClick(v)
    }
}
