package com.cb.pay

import android.app.Activity
import app.click.RouteHelper
import app.prefs.UserInfo
import billing.BillingService
import payment.PayCallback

/** Starts purchases on the billing service and hands each result to the caller's PayCallback. */
class PayClient private constructor() {

    /**
     * Buys pay.skuId for the order pay.orderNo on the pay channel pay.type. accountId is the id the
     * purchase carries back; null gives the logged-in user's. TYPE_POP opens the store dialog of the
     * pop code pay.skuId instead, where the user buys as in any store dialog.
     */
    fun startPay(activity: Activity, pay: Pay, callback: PayCallback, accountId: String?) {
        if (pay.type == Pay.TYPE_POP) return RouteHelper.showPopDialog(pay.skuId ?: "", activity)
        BillingService.getInstance().launchPurchase(
            activity, pay.type, pay.skuId, pay.orderNo, accountId ?: UserInfo.getInstance().id
        ) { code, skuId, purchaseToken, message ->
            when (code) {
                BillingService.OK -> callback.onPaySuccess(code, skuId, purchaseToken)
                BillingService.USER_CANCELED -> callback.onPayCancel(code, skuId, message)
                else -> callback.onPayFail(code, skuId, message)
            }
        }
    }

    companion object {
        private val client by lazy { PayClient() }

        @JvmStatic
        fun getInstance(): PayClient = client
    }
}
