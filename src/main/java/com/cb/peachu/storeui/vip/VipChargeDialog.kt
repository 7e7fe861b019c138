/*
 * Pop code 8001. Both buttons get the same ActionClickListener, and onViewClick tells them apart
 * through onButtonClick: iv_close closes and the buy view buys.
 */
package com.cb.peachu.storeui.vip

import app.click.ActionClickListener
import android.view.View
import com.cb.peachu.storeui.ProductChargeDialog

/** The VIP purchase (pop code 8001). */
class VipChargeDialog : ProductChargeDialog() {
    override val popCode = "8001"

    override fun closeListener() = ActionClickListener(this, 18)
    override fun buyListener() = ActionClickListener(this, 18)

    companion object {
        @JvmStatic
        fun onViewClick(dialog: VipChargeDialog, v: View) = dialog.onButtonClick(v)
    }
}
