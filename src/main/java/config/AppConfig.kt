package config

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import com.library.common.handler.ThreadPool
import java.lang.ref.WeakReference

/**
 * The app's build and server settings. Addresses come from the system property
 * `peachu.base.url` (runs and tests point it at the backend on this machine).
 */
object AppConfig {
    @JvmField
    val APP_ID: Int = 1

    @JvmField
    val APP_KEY: String? = "peachu"

    @JvmField
    val VERSION_NAME: String = "1.0.0"

    /** The backend's base address, ending in '/'. */
    @JvmField
    var BASE_URL: String = System.getProperty("peachu.base.url", "http://localhost:8080/")

    @JvmField
    var WEB_BASE_URL: String = BASE_URL.trimEnd('/')

    @JvmField
    var SHARE_URL_PREFIX: String = "$WEB_BASE_URL/share?code="

    /** 1 = Android. */
    @JvmField
    val platform: Int = 1

    @JvmField
    val channel: String = "google"

    /** 4 = Crashlytics off. */
    @JvmField
    val channelType: Int = 1

    /** 4 = the test environment. */
    @JvmField
    var environment: Int = 1

    /** The build's flavour: 38 and 39 hide the Google and Facebook logins, 12 skips the version check. */
    @JvmField
    val appType: Int = 1

    @JvmField
    val languageType: Int = 1

    /** "adjust" or "appflyer". */
    @JvmField
    var attributionPlatform: String? = "appflyer"

    /** The attribution platform's app key. */
    @JvmField
    var attributionKey: String? = "peachu"

    /** The ad SDK's app id and key, from the backend's app config. */
    @JvmField
    var adAppId: String? = null

    @JvmField
    var adAppKey: String? = null

    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    private var currentActivity: WeakReference<Activity>? = null
    private var loadingDialog: Dialog? = null

    /** The screen that the loading indicator shows on when no screen is given. */
    @JvmStatic
    fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /** Shows a loading indicator over [activity] (replacing one still shown) until hideLoading. */
    @JvmStatic
    @JvmOverloads
    fun showLoading(activity: Activity? = currentActivity?.get()) {
        if (activity == null || activity.isFinishing) return
        ThreadPool.runOnMainThread {
            hideLoading()
            loadingDialog = Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(0))
                show()
            }
        }
    }

    @JvmStatic
    fun hideLoading() = ThreadPool.runOnMainThread {
        loadingDialog?.let { if (it.isShowing && it.window?.decorView?.isAttachedToWindow == true) it.dismiss() }
        loadingDialog = null
    }

    @JvmStatic
    fun dismissLoading() = hideLoading()

    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideKeyboardFrom(activity, activity.currentFocus ?: activity.window.decorView)

    /** A tap on a screen's free space: the keyboard goes away. */
    @JvmStatic
    fun onViewClick(activity: Activity, v: View) = hideKeyboardFrom(activity, v)

    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
