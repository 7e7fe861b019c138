package web

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a web address in the app's web screen (/web/activity). */
class WebNavigator private constructor() {
    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().build("/web/activity").withString("webUrl", url).navigation()
    }

    companion object {
        @JvmField
        val INSTANCE = WebNavigator()
    }
}
