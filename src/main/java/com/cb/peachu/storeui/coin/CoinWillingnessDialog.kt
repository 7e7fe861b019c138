/*
 * A product charge dialog fixed to pop code 8402. Close and buy get a HomeTabClickListener and a
 * HomeClickListener. The companion's onConfirmClick buys and onCloseClick closes, each on the
 * dialog it is given.
 */
package com.cb.peachu.storeui.coin

import app.click.HomeClickListener
import app.click.HomeTabClickListener
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The offer of coins when coins would be needed (pop code 8402). */
class CoinWillingnessDialog : ProductChargeDialog() {
    override val popCode = "8402"

    override fun closeListener() = HomeTabClickListener(this, 16)
    override fun buyListener() = HomeClickListener(this, 14)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: CoinWillingnessDialog, v: View) = dialog.buy()

        @JvmStatic
        fun onCloseClick(dialog: CoinWillingnessDialog, v: View) = dialog.close()
    }
}
