package contract

import app.callback.BaseView
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.VipTicketStoreData

/** The VIP ticket page as its presenter sees it. */
interface VipTicketView : BaseView {
    fun onPaymentList(paymentList: List<Payment>?)

    fun onVipTicketStore(vipTicketStoreData: VipTicketStoreData?)
}
