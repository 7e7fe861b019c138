/*
 * Shows the app version and logo on an about page and sends a page-view event to two analytics
 * clients on each resume. Repeated taps on the logo go to changeDebug, which keeps the last five
 * tap times in a sliding array. When the oldest of those five is within 2000 ms of now, it flips
 * the "debug_model" flag in the UserInfo key-value store and sets the DevicePrefs referrer to
 * match.
 */
package com.cb.peachu.mine.activity

import app.click.HomeTabClickListener
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.cb.base.BaseActivity
import com.cb.peachu.mine.R
import com.cb.peachu.mine.databinding.ActivityAboutBinding
import com.app.report.Analytics
import com.library.common.structure.BaseNoUIPresenter
import app.callback.BaseView
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import util.AppUtil
import storage.KeyValueStore
import toast.ToastHelper

class AboutActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {

    /**
     * Null until the first tap and again after each switch; otherwise holds five uptimeMillis
     * stamps with the oldest at index 0 and zeros in slots not yet filled.
     */
    private var hits: LongArray? = null
    private lateinit var viewBinding: ActivityAboutBinding

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun initViewBinding(v: View) {
        viewBinding = ActivityAboutBinding.bind(v)
    }

    override fun initData() {
    }

    /**
     * Toggles the debug model after five taps within two seconds.
     */
    fun changeDebug() {
        if (hits == null) {
            hits = LongArray(5)
        }
        // Shifts every stamp one slot left, dropping the oldest, so the newest tap can go in the
        // last slot.
        System.arraycopy(hits!!, 1, hits!!, 0, hits!!.size - 1)
        hits!![hits!!.size - 1] = SystemClock.uptimeMillis()
        // Taps at 10000, 10400, 10800, 11200 and 11600 give 10000 >= 9600, so the flag switches;
        // had the first been at 9500 it would not, and the next tap shifts it out.
        if (hits!![0] >= SystemClock.uptimeMillis() - 2000) {
            // Clearing the array means five fresh taps are needed before the next switch.
            hits = null
            val kv = UserInfo.getInstance().data as KeyValueStore
            val isDebugModel = kv.getBoolean("debug_model", false)
            if (!isDebugModel) {
                DevicePrefs.instance.setUserReferrer("Non-Organic")
                (UserInfo.getInstance().data as KeyValueStore).put("debug_model", true)
                ToastHelper.getInstance().show("Debug model enable")
            } else {
                DevicePrefs.instance.setUserReferrer("Organic")
                (UserInfo.getInstance().data as KeyValueStore).put("debug_model", false)
                ToastHelper.getInstance().show("Debug model cancel")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarBackLayout?.setOnClickListener(HomeTabClickListener(this, 12))
        viewBinding.tvVersion.text = String.format(getString(R.string.mine_version), AppUtil.getVersionName())

        viewBinding.ivLogo.setOnClickListener {
            changeDebug()
        }

        // The layout's own image stays when AppUtil returns no drawable.
        val logo = AppUtil.getLogoDrawable(this)
        if (logo != null) {
            viewBinding.ivLogo.setImageDrawable(logo)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.thinkingSdk?.track("about_us_page", null)
        Analytics.firebaseAnalytics?.logEvent("about_us_page", null)
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; it only finishes the given activity.
         */
        @JvmStatic
        fun onBackClick(activity: AboutActivity, v: View) = activity.finish()
    }
}
