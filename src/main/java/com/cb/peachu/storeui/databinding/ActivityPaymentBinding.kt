/*
 * Holds the payment screen's views, found by id under a root that is already inflated. The
 * constructor is private, so bind is the only way to build one. It serves PaymentActivity, which
 * binds the root it is given.
 */
package com.cb.peachu.storeui.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.storeui.R

/** Views of activity_payment. */
class ActivityPaymentBinding private constructor(
    val root: View,
    val ivBack: View,
    val tvTitle: TextView,
    val tvProductName: TextView,
    val tvProductPrice: TextView,
    val rvPayment: RecyclerView,
    val tvPay: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityPaymentBinding(
            view, view.findViewById(R.id.iv_back), view.findViewById(R.id.tv_title),
            view.findViewById(R.id.tv_product_name), view.findViewById(R.id.tv_product_price),
            view.findViewById(R.id.rv_payment), view.findViewById(R.id.tv_pay)
        )
    }
}
