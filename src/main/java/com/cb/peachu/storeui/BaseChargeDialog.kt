package com.cb.peachu.storeui

import android.content.DialogInterface
import android.os.Bundle
import app.prefs.UserInfo
import com.cb.peachu.storeui.pay.PaymentActivity
import com.cb.router.service.store.IStoreCallback
import com.cb.store.ProductPayHelper
import com.library.common.base.BaseCenterDialog
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.repository.ProductRepo
import network.RequestParams
import network.ResponseCallback
import transformer.LoadingTransformer

/**
 * A store dialog that sells products. goRecharge buys one: the payment methods load, then a role 4
 * user pays at once with the first, others choose on PaymentActivity. The purchase's end comes
 * back through payFinish while the dialog is open. callback hears a purchase start (goCharge).
 */
abstract class BaseChargeDialog : BaseCenterDialog() {
    var callback: IStoreCallback? = null
    private val payListener: (Boolean) -> Unit = { payFinish(it) }

    abstract fun payFinish(isSuccess: Boolean)

    /** Notes where the purchase comes from (the pay event) before it starts. */
    abstract fun reportCallLocation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProductPayHelper.getInstance().addPayListener(payListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ProductPayHelper.getInstance().removePayListener(payListener)
    }

    fun goRecharge(source: String, product: Product) {
        reportCallLocation()
        callback?.goCharge(product)
        ProductRepo.instance.getApi().getPaymentList(RequestParams().build())
            .compose(LoadingTransformer(activity))
            .subscribe(object : ResponseCallback<List<Payment>>() {
                override fun onResult(response: BaseResponse<List<Payment>>?) {
                    val payments = response?.data?.takeIf { response.isSuccess && it.isNotEmpty() } ?: return payFinish(false)
                    val activity = activity ?: return
                    if (UserInfo.getInstance().role == 4) {
                        ProductPayHelper.getInstance().pay(source, payments[0], product)
                    } else {
                        PaymentActivity.start(activity, product, ArrayList(payments), 2, true, source)
                    }
                }

                override fun onFailure(e: Throwable?) = payFinish(false)
            })
    }
}
