/*
 * Pop code 8401. Both buttons get the same kind of NavClickListener, so onViewClick tells them
 * apart through onButtonClick: the iv_close id closes and any other view buys.
 */
package com.cb.peachu.storeui.coin

import app.click.NavClickListener
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The offer of VIP when VIP would help (pop code 8401). */
class VipChargeWillingnessDialog : ProductChargeDialog() {
    override val popCode = "8401"

    override fun closeListener() = NavClickListener(this, 9)
    override fun buyListener() = NavClickListener(this, 9)

    companion object {
        @JvmStatic
        fun onViewClick(dialog: VipChargeWillingnessDialog, v: View) = dialog.onButtonClick(v)
    }
}
