/*
 * Inflates dialog_insufficient_balance and keeps its close view and its two row views, top up and
 * get more cards. As with the other bindings, the constructor is private and instances come from
 * inflate.
 */
package com.cb.peachu.storeui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.peachu.storeui.R

/** Views of dialog_insufficient_balance. */
class DialogInsufficientBalanceBinding private constructor(
    val root: View,
    val ivClose: View,
    val llTopUp: View,
    val llGetMoreCards: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogInsufficientBalanceBinding {
            // With attach set to true, inflate returns the parent, so root would then be the
            // parent and the lookups would search under it.
            val view = inflater.inflate(R.layout.dialog_insufficient_balance, parent, attach)
            return DialogInsufficientBalanceBinding(
                view, view.findViewById(R.id.iv_close), view.findViewById(R.id.ll_top_up),
                view.findViewById(R.id.ll_get_more_cards)
            )
        }
    }
}
