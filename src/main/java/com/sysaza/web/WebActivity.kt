/*
 * Shows a web page in a WebView that has a JavaScript bridge, and decides where each link goes.
 * Links matching a pay scheme open an external app on a pool thread, store links open the store
 * app and close the screen, links on the same host as the loaded page stay in the WebView, and
 * anything else is handed to an external app. initView fills webUrl, loadMethod and isCustomer
 * from the intent extras, sets up the WebView, then loads webUrl. If no URL was given for a
 * customer screen, it asks the presenter for a link instead, and initData observes that link. File
 * choosing stores the WebView callback, opens an image picker and answers the callback in
 * onActivityResult. Back presses walk the page history before closing the screen.
 */
package com.sysaza.web

import app.click.NavClickListener
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.cb.base.BaseActivity
import com.app.report.Analytics
import com.library.common.handler.ThreadPool
import com.sysaza.web.databinding.ActivityWebBinding
import com.sysaza.web.presenter.WebPresenter
import app.callback.BaseView
import app.web.WebJsBridge
import toast.ToastHelper
import java.util.HashMap
import config.AppConfig

@Route(path = "/web/activity")
open class WebActivity : BaseActivity<WebPresenter, BaseView>() {

    /**
     * lateinit, so any access before initViewBinding has run throws.
     */
    private lateinit var viewBinding: ActivityWebBinding

    /**
     * Starts empty, so until entries are added no URL takes the external pay branch.
     */
    var externalPayAppSchemes: MutableList<String> = ArrayList()
    /**
     * Pending file-chooser callbacks. Each is answered once and then cleared, so a later chooser
     * can store its own.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * JvmField so the autowiring injector can assign it directly. An empty value together with
     * isCustomer makes the screen fetch a link.
     */
    @kotlin.jvm.JvmField
    var webUrl = ""

    @kotlin.jvm.JvmField
    var loadMethod = true


    /**
     * Only acts when webUrl is empty, which switches loading over to the presenter's service link.
     */
    @kotlin.jvm.JvmField
    var isCustomer: Boolean = false

    /** The host of the page this screen opened: only its pages load here, with the bridge. */
    private var pageHost: String? = null

    /**
     * Returns true when a history step was used, which lets both back paths skip closing the
     * screen.
     */
    private fun backWebview(): Boolean {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            return true
        }
        return false
    }

    /**
     * JavaScript and the bridge object named "Bak" are installed here, before any URL is loaded,
     * so the first page can already reach WebJsBridge.
     */
    private fun initWebViewSetting() {
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(true)
        settings.allowFileAccess = true
        settings.blockNetworkImage =false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.builtInZoomControls = false
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        viewBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        viewBinding.webView.addJavascriptInterface(WebJsBridge(this), "Bak")
        viewBinding.webView.setWebViewClient(object : WebViewClient() {

            // Always returns true, so the WebView never follows a link by itself. Same-host pages
            // are reloaded explicitly through loadUrl.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {

                if (isSupportExternalAppPay(request.url.toString())) {
                    openExternalAppPay(request.url.toString())
                } else {
                    // Store links open in the package named on the intent, and finish then closes
                    // this screen.
                    if (request.url.toString().startsWith("market://details?")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(request.url.toString())
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                        finish()
                    } else if (request.url.host == pageHost) {
                        view.loadUrl(request.url.toString())
                    } else {
                        launchExternalApp(request.url.toString())
                    }
                }
                return true
            }

            // Older platform versions call this String overload instead of the request-based one,
            // so it repeats the same routing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isSupportExternalAppPay(url)) {
                    openExternalAppPay(url)
                } else {
                    if (url.startsWith("market://details?")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                        finish()
                    } else if (Uri.parse(url).host == pageHost) {
                        view.loadUrl(url)
                    } else {
                        launchExternalApp(url)
                    }
                }
                return true
            }

            // The toolbar keeps its previous text when the page has no title.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!TextUtils.isEmpty(view.title)) {
                    toolBarTitle.text = view.title
                }
            }
        })

        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // The bar is shifted by 10 so it never looks empty. For example, 0 shows as 10 and 90
            // shows as 100. On API 24 and later setProgress animates the change.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 网页加载进度发生变化，刷新进度条的进度百分比位置
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewBinding.progressBar.setProgress(newProgress + 10, true)
                } else {
                    viewBinding.progressBar.progress = newProgress + 10
                }
                // At 100 the bar would read 110; it is hidden instead.
                if (newProgress >= 100) {
                    // 网页加载进度100%加载完成，隐藏进度条
                    viewBinding.progressBar.visibility = View.GONE
                }
            }

            // Overwrites any callback still pending. The chooser parameters are ignored and an
            // image picker always opens. Returning true tells the WebView the callback will be
            // answered.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }
        }
    }


    private fun isSupportExternalAppPay(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (externalPayAppSchemes == null || externalPayAppSchemes.isEmpty()) {
            return false
        }

        for (appScheme in externalPayAppSchemes) {
            if (url.startsWith(appScheme)) {
                return true
            }
        }

        return false
    }


    /**
     * 动态请求到绑定的url
     */
    private fun onServiceLinkLoaded(url: String) {
        // An empty link from the presenter closes the screen, since there is nothing to show.
        if (!TextUtils.isEmpty(url)) {
            loadWebUrl(url)
        } else {
            finish()
        }
    }

    /**
     * The keyboard is hidden first, so closing with a transition does not leave it on screen.
     */
    private fun onToolbarBackClick(view: View) {
        AppConfig.hideKeyboard(this)
        if (!backWebview()) {
            //放不在Webview的代码
            supportFinishAfterTransition()
        }
    }

    private fun launchExternalApp(url: String) {
        // NEW_TASK lets the target app start in its own task. A missing handler is caught and
        // reported with a toast.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.getInstance().showError("No related app found")
        }
    }

    /**
     * A cancelled pick or empty intent leaves results null, which the WebView takes as no
     * selection. With clipData, each item's URI is collected. For example, two picked images give
     * an array of two. A non-null dataString then replaces that array with a single URI.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // Clearing the field after answering lets the next chooser call store a fresh callback.
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * The request code is what routes the picker's result back to the file-chooser callbacks.
     */
    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_PICK, null)
        i.type = "image/*"
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * Fires only for URLs containing the security centre path, and sends the same event name to
     * both analytics clients.
     */
    private fun trackWebEnterEvent(urlString: String?) {
        if (urlString?.contains("/new_h5/#/safe_center") == true) {
            Analytics.thinkingSdk?.track("security_centre_page", null)
            Analytics.firebaseAnalytics?.logEvent("security_centre_page", null)
        }
    }

    /**
     * Checks webUrl, the URL the screen was opened with, so pages reached later are not tested,
     * and a screen that loaded the service link has an empty webUrl here.
     */
    private fun trackWebLeaveEvent(urlString: String?) {
        if (urlString?.contains("/new_h5/#/safe_center") == true) {
            val param: MutableMap<String, Any> = HashMap()
            val stayDuration = getStayDuration()
            param["stay_duration"] = stayDuration
            Analytics.trackEvent("left_security_centre_page", param)
        }
    }


    override fun createPresenter(): WebPresenter? {
        return initPresenter(WebPresenter::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

    override fun initViewBinding(view: View) {
        viewBinding = ActivityWebBinding.bind(view)
    }

    /**
     * Without a presenter nothing observes the service link, so a customer screen with no URL
     * stays blank.
     */
    override fun initData() {
        if (presenter != null) {
            presenter!!.serviceLinkLiveData.observe(this) { url -> onServiceLinkLoaded(url) }
        }
    }

    /**
     * Autowiring must come first so that the logging and loading below read the extras rather than
     * the defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 注入 @Autowired 字段
        val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)
        Log.i("[ WebActivity ]", "url: $webUrl,loadMethod:$loadMethod,isCustomer:$isCustomer")
        initWebViewSetting()
        trackWebEnterEvent(webUrl)
        if (isCustomer && TextUtils.isEmpty(webUrl)) {
            if (presenter != null) {
                presenter?.getServiceLink(this)
            }
        } else {
            loadWebUrl(webUrl)
        }
        toolBarBackLayout.setOnClickListener(NavClickListener(this, 12))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The result is handed to whichever callback is pending. The multi-URI path wins when both
        // are set.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return
            }
            var result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * A history step consumes the back press; only an empty history hides the keyboard and closes
     * the screen.
     */
    override fun onBackPressed() {
        if (backWebview()) {
            return
        }
        AppConfig.hideKeyboard(this)
        super.onBackPressed()
    }

    /**
     * The WebView is destroyed before the leave event is tracked and the keyboard is hidden.
     */
    override fun onDestroy() {
        viewBinding.webView.destroy()
        super.onDestroy()
        trackWebLeaveEvent(webUrl)
        AppConfig.hideKeyboardFrom(this, viewBinding.webView)
        AppConfig.hideKeyboard(this)
    }


    /**
     * pageHost is set before loading, so links on the first page's host pass the same-host check.
     */
    private fun loadWebUrl(url: String) {
        pageHost = Uri.parse(url).host
        viewBinding.webView.loadUrl(url)
    }


    /**
     * launchExternalApp runs on a ThreadPool thread instead of the calling thread.
     */
    private fun openExternalAppPay(url: String) {
        ThreadPool.instance.execute { launchExternalApp(url) }
    }

    companion object {

        /**
         * Request code shared by openImageChooserActivity and both result handlers.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        const val TAG_USER_AGREEMENT = 100
        const val TAG_PRIVACY_POLICY = 101
        const val TAG_VIP_AGREEMENT = 102

        /**
         * 意见反馈
         */
        const val TAG_FEEDBACK = 103

        const val TAG_COMMUNITY = 104
        const val TAG_CUSTOM_SERVICE = 105
        const val TAG_ORDER_DETAIL = 107

        /** The toolbar's back: back in the page's history, else the screen closes. */
        @JvmStatic
        fun bridgeInitViewBack(activity: WebActivity, view: View) = activity.onToolbarBackClick(view)



    }
}
