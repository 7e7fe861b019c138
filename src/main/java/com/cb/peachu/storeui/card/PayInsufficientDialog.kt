package com.cb.peachu.storeui.card

import android.os.Bundle
import com.cb.peachu.storeui.ProductChargeDialog

/** Not enough balance for what the user asked: the products of the bundle's "code" (e.g. 8205). */
class PayInsufficientDialog : ProductChargeDialog() {
    override var popCode = ""

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        popCode = bundle?.getString("code") ?: ""
    }
}
