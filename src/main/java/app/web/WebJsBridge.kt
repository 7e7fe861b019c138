/*
 * Exposes @JavascriptInterface methods so a WebView page can close its host activity, read the
 * token, app id, version name, attribution ids and app key, and start purchases. A purchase builds
 * a Pay with a sku and a type (3 for the charge page, 1 for Google Play) and hands it to
 * PayClient; only the Google path acts on the result. The host WebActivity is held weakly, and it
 * also receives the scheme strings that the page registers.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import payment.PayCallback
import recharge.StoreActions
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.store.ProductPayHelper
import com.library.common.handler.ThreadPool
import com.sysaza.web.WebActivity
import org.json.JSONArray
import config.AppConfig
import java.lang.ref.WeakReference

class WebJsBridge(private val context: Context) {
    /**
     * The cast requires a WebActivity, so any other Context throws ClassCastException; the weak
     * reference lets the activity be collected while the bridge is still referenced.
     */
    private val activityRef: WeakReference<WebActivity?> = WeakReference(context as WebActivity)

    @JavascriptInterface
    fun closeWebView() {
        // Only an Activity context can be finished; any other context makes this call do nothing.
        if (context is Activity) {
            context.finish()
        }
    }

    @JavascriptInterface
    fun getToken(): String? = UserInfo.getInstance().getToken()

    @JavascriptInterface
    fun getAppId(): Int = AppConfig.APP_ID

    @JavascriptInterface
    fun getVersionCode(): String = AppConfig.VERSION_NAME

    @JavascriptInterface
    fun getAdJustId(): String? {
        return DevicePrefs.instance.getAdjustId()
    }

    @JavascriptInterface
    fun getAfId(): String? {
        return DevicePrefs.instance.getAppsFlyerId()
    }

    @JavascriptInterface
    fun getAppKey(): String? = AppConfig.APP_KEY

    @JavascriptInterface
    fun showChargePage(popCode: String) {
        // JavaScript interface calls arrive on a WebView background thread, so the purchase is
        // started on the main thread instead.
        ThreadPool.runOnMainThread(Runnable {
            val pay = Pay()
            pay.skuId = popCode
            pay.type = 3
            // All three callbacks are empty, so the page gets no result back from this path.
            PayClient.getInstance().startPay(context as Activity, pay, object : PayCallback {
                override fun onPaySuccess(code: Int, skuId: String?, data: String?) {
                }

                override fun onPayCancel(code: Int, skuId: String?, data: String?) {
                }

                override fun onPayFail(code: Int, skuId: String?, data: String?) {
                }
            }, null)
        })
    }


    /**
     * 通知GooglePay启动,发起购买sku
     */
    @JavascriptInterface
    fun payGoogle(skuId: String, orderNo: String) {
        Log.d("PAY","payGoogle: skuId = $skuId, orderNo = $orderNo")
        val pay = Pay()
        pay.skuId = skuId
        pay.orderNo = orderNo
        pay.type = 1
        PayClient.getInstance()
            .startPay(
                activityRef.get()!!,
                pay,
                object : PayCallback {
                    override fun onPaySuccess(code: Int, skuId: String?, packageName: String?) {
                        // Passes 1, the same type set above, and substitutes empty strings for a
                        // null sku or package name.
                        ProductPayHelper.getInstance()
                            .handlePaySuccess(code, 1, skuId ?: "", packageName ?: "")
                    }

                    override fun onPayCancel(code: Int, skuId: String?, message: String?) {
                    }

                    override fun onPayFail(code: Int, skuId: String?, message: String?) {
                        Toast.makeText(context, "pay failed", Toast.LENGTH_SHORT).show()
                    }
                }, null
            )
    }

    @JavascriptInterface
    fun navigationCoinStore() {
        // The openCoinStore Runnable is handed over as is and runs later on the main thread.
        ThreadPool.runOnMainThread(StoreActions.openCoinStore)
    }


    @JavascriptInterface
    fun registerExternalPayAppScheme(externalPayApp: String?) {
        // Null or empty input is ignored; malformed JSON is caught below and only printed.
        if (externalPayApp == null || externalPayApp.isEmpty()) return
        try {
            val externalPayAppJsonArray = JSONArray(externalPayApp)
            if (externalPayAppJsonArray.length() > 0) {
                for (i in 0 until externalPayAppJsonArray.length()) {
                    val scheme = externalPayAppJsonArray.optString(i)
                    // For input ["a","b"], "a" then "b" are added; optString turns non-string
                    // entries into text, and if the activity is gone each add is skipped.
                    activityRef.get()?.externalPayAppSchemes?.add(scheme)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
