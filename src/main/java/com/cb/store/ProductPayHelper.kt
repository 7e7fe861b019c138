/*
 * One shared helper, built lazily on first getInstance, runs each purchase in three network steps.
 * pay creates the order, hands its sku and order number to PayClient, and on billing success moves
 * to handlePaySuccess, which confirms the purchase and then reloads the user. Every outcome the
 * shown callbacks report ends in finish, which clears isPaying, tells the listeners and shows the
 * result. isPaying and the listener list persist across purchases, so a listener stays registered
 * until it is removed.
 */
package com.cb.store

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.prefs.UserInfo
import transformer.ResponseTransformer
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.peachu.storeui.PayResultDialog
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.OrderData
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.UserData
import com.net.httpworker.repository.ProductRepo
import com.net.httpworker.repository.UserRepo
import event.EventMessage
import lifecycle.AppActivityManager
import network.RequestParams
import network.ResponseCallback
import org.greenrobot.eventbus.EventBus
import payment.PayCallback
import transformer.LoadingTransformer

/**
 * Buys a product: makes the order at the backend, starts the purchase on the billing service and,
 * once paid, confirms it at the backend (which credits it) and refreshes the stored user. The end
 * of each purchase reaches the pay listeners and PayResultDialog; a paid one also posts
 * EventMessage 9001, on which the store's screens reload or close.
 */
class ProductPayHelper private constructor() {
    /** True from the start of a purchase to its result. */
    var isPaying = false
        private set
    /**
     * finish calls these in the order they were added.
     */
    private val listeners = ArrayList<(Boolean) -> Unit>()

    /**
     * Duplicates are allowed, so a lambda added twice is called twice per result.
     */
    fun addPayListener(listener: (Boolean) -> Unit) = listeners.add(listener)

    /**
     * Removal matches by equality, so the same lambda instance that was added must be passed.
     */
    fun removePayListener(listener: (Boolean) -> Unit) = listeners.remove(listener)

    fun pay(source: String, payment: Payment, product: Product) {
        // Without a current activity, nothing starts: isPaying is unchanged and no listener is
        // called.
        val activity = AppActivityManager.instance.currentActivity ?: return
        isPaying = true
        val params = RequestParams().put("product_id", product.id).put("payment_id", payment.id).put("source", source)
        // The order request runs through LoadingTransformer bound to the activity captured above.
        ProductRepo.instance.getApi().createOrder(params.build())
            .compose(LoadingTransformer(activity))
            .subscribe(object : ResponseCallback<OrderData>() {
                override fun onResult(response: BaseResponse<OrderData>?) {
                    val order = response?.data
                    // A success flag with no order data still counts as a failure; the backend's
                    // errorMsg, possibly null, becomes the dialog message.
                    if (response?.isSuccess != true || order == null) return finish(false, response?.errorMsg)
                    val pay = Pay().apply {
                        skuId = order.sku
                        orderNo = order.order_no
                        type = payment.type
                    }
                    // The current user's id goes along with the purchase as the last argument.
                    PayClient.getInstance().startPay(activity, pay, object : PayCallback {
                        // The billing service's sku wins, with the order's sku as fallback; a null
                        // data becomes an empty purchase token.
                        override fun onPaySuccess(code: Int, skuId: String?, data: String?) =
                            handlePaySuccess(code, payment.type, skuId ?: order.sku, data ?: "")

                        // For a cancel or a failure, the billing data string is shown as the
                        // message.
                        override fun onPayCancel(code: Int, skuId: String?, data: String?) = finish(false, data)

                        override fun onPayFail(code: Int, skuId: String?, data: String?) = finish(false, data)
                    }, UserInfo.getInstance().id)
                }

                override fun onFailure(e: Throwable?) = finish(false, e?.message)
            })
    }

    /** Confirms a paid purchase (its sku and purchase token) at the backend, then refreshes the user. */
    fun handlePaySuccess(code: Int, payType: Int, skuId: String, purchaseToken: String) {
        // Set here as well as in pay because this public method can also be called on its own.
        isPaying = true
        val params = RequestParams().put("sku", skuId).put("purchase_token", purchaseToken).put("pay_type", payType)
        ProductRepo.instance.getApi().confirmOrder(params.build())
            .compose(ResponseTransformer())
            .subscribe(object : ResponseCallback<UserData>() {
                override fun onResult(response: BaseResponse<UserData>?) {
                    // A refused confirmation ends the purchase as failed, with the backend's
                    // message.
                    if (response?.isSuccess != true) return finish(false, response?.errorMsg)
                    UserRepo.loadUser(null, object : ResponseCallback<UserData>() {
                        override fun onResult(response: BaseResponse<UserData>?) {
                            // The stored user is replaced only by successful, non-null data.
                            response?.data?.takeIf { response.isSuccess }?.let { UserData.saveUser(it) }
                            // Success is reported whether or not the reload worked, because the
                            // backend has already confirmed the purchase.
                            finish(true, null)
                        }

                        override fun onFailure(e: Throwable?) = finish(true, null)
                    })
                }

                override fun onFailure(e: Throwable?) = finish(false, e?.message)
            })
    }

    private fun finish(success: Boolean, message: String?) {
        // Cleared first, so listeners and event handlers already see the purchase as over.
        isPaying = false
        // The event goes out only for a paid purchase, before any listener runs.
        if (success) EventBus.getDefault().post(EventMessage(9001))
        // Iterating over a copy lets a listener add or remove listeners while being called.
        listeners.toList().forEach { it(success) }
        val result = Bundle().apply {
            putBoolean("success", success)
            putString("message", message)
        }
        // With no current activity, no dialog is shown, although listeners have already run.
        val activity = AppActivityManager.instance.currentActivity ?: return
        if (!activity.isFinishing) return PayResultDialog().showDialog(activity, result)
        // A pay listener closed the payment screen: the result shows on the screen that it goes back to.
        val callbacks = AppActivityManager.instance.lifecycleCallbacks
        // The shared callback list is locked around each add and remove.
        synchronized(callbacks) { callbacks.add(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                // The callback removes itself first, so only the next resumed activity shows the
                // dialog.
                synchronized(callbacks) { callbacks.remove(this) }
                PayResultDialog().showDialog(resumed, result)
            }

            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(destroyed: Activity) {}
        }) }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still get one instance.
         */
        private val helper by lazy { ProductPayHelper() }

        @JvmStatic
        fun getInstance(): ProductPayHelper = helper
    }
}
