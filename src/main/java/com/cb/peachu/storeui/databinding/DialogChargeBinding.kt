/*
 * Inflates dialog_charge and keeps its close, title, description, product list and buy views.
 * ProductChargeDialog inflates it, fills the title and text from the backend, and lists the
 * products in rvProduct.
 */
package com.cb.peachu.storeui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.storeui.R

/** Views of dialog_charge. */
class DialogChargeBinding private constructor(
    val root: View,
    val ivClose: View,
    val tvTitle: TextView,
    val tvDescribe: TextView,
    val rvProduct: RecyclerView,
    val tvBuy: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogChargeBinding {
            // With attach set to true, inflate returns the parent rather than the new layout, and
            // the lookups then search under the parent. ProductChargeDialog passes false.
            val view = inflater.inflate(R.layout.dialog_charge, parent, attach)
            return DialogChargeBinding(
                view, view.findViewById(R.id.iv_close), view.findViewById(R.id.tv_title),
                view.findViewById(R.id.tv_describe), view.findViewById(R.id.rv_product), view.findViewById(R.id.tv_buy)
            )
        }
    }
}
