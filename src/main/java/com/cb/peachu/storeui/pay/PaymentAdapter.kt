/*
 * Lists Payment rows. checked is the chosen index, starting at 0, and every change redraws all
 * rows so that only the row at that index is marked selected. getChecked returns null when the
 * index is outside the list, for example when no methods are loaded.
 */
package com.cb.peachu.storeui.pay

import com.cb.peachu.storeui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.net.httpworker.entity.Payment

/** The payment methods, one of them chosen (the first at the start). */
class PaymentAdapter : BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.item_payment) {
    var checked = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getChecked(): Payment? = mData.getOrNull(checked)

    override fun convert(helper: BaseViewHolder, item: Payment) {
        helper.setText(R.id.tv_payment_name, item.name)
        helper.itemView.isSelected = helper.adapterPosition == checked
    }
}
