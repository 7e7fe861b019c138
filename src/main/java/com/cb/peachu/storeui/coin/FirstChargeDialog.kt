/*
 * A product charge dialog fixed to pop code 8002. Close and buy get a HomeTabClickListener and a
 * HomeClickListener. The companion's onBuyClick buys and onCloseClick closes on the dialog it is
 * given.
 */
package com.cb.peachu.storeui.coin

import app.click.HomeClickListener
import app.click.HomeTabClickListener
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The first-charge offer (pop code 8002). */
class FirstChargeDialog : ProductChargeDialog() {
    override val popCode = "8002"

    override fun closeListener() = HomeTabClickListener(this, 17)
    override fun buyListener() = HomeClickListener(this, 15)

    companion object {
        @JvmStatic
        fun onBuyClick(dialog: FirstChargeDialog, v: View) = dialog.buy()

        @JvmStatic
        fun onCloseClick(dialog: FirstChargeDialog, v: View) = dialog.close()
    }
}
