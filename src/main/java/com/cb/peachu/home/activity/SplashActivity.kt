/*
 * Launch screen: it logs launch events, shows the app-name and splash images, and leaves the next
 * step to SplashPresenter through LanguageView callbacks. toMain and toRegister leave directly.
 * toSetFavLanguage sends the current locale's language to the presenter, whose success result may
 * switch the app language before opening the main screen and whose failure result opens the main
 * screen directly. Every exit goes through finish, which logs the loading end.
 */
package com.cb.peachu.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.home.SplashPresenter
import com.cb.peachu.home.R
import com.cb.peachu.home.databinding.ActivitySplashBinding
import com.app.report.Analytics
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.LanguageBean
import config.AppConfig
import app.view.LanguageView
import language.LocaleHolder
import app.prefs.UserInfo
import statistics.EventReporter
import util.AppUtil
import java.util.Locale

open class SplashActivity : BaseActivity<SplashPresenter?, LanguageView?>(), LanguageView {

    /**
     * Assigned in initViewBinding; initView reads it, so the binding must be set before initView
     * runs.
     */
    private lateinit var viewBinding: ActivitySplashBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun initViewBinding(view: View?) {
        viewBinding = ActivitySplashBinding.bind(view!!)
    }

    override fun createPresenter(): SplashPresenter? {
        return initPresenter(SplashPresenter::class.java)
    }

    /**
     * Back presses are ignored, so this screen can only be left through one of the navigation
     * callbacks.
     */
    override fun onBackPressed() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setImmersionStatusBar() {
        // A transparent status bar with fitsSystemWindows off lets the splash image fill the area
        // behind it.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        val userInfo = UserInfo(1)
        userInfo.putProperty("event", "app_launch")
        // Seconds, not milliseconds: 12_345_678 ms becomes 12345.
        userInfo.putProperty("time", System.currentTimeMillis() / 1000)
        EventReporter.report(userInfo)
        Analytics.thinkingSdk?.track("loading_page", null)
        Analytics.firebaseAnalytics?.logEvent("loading_page", null)
        Analytics.thinkingSdk?.track("loading_start", null)
        Analytics.firebaseAnalytics?.logEvent("loading_start", null)
        // 39 keeps whatever image the layout gives ivAppName; 38 and every other value set the
        // same drawable.
        when (AppConfig.appType) {
            38 -> viewBinding!!.ivAppName.setImageResource(R.drawable.img_login_peachu_pro)
            39 -> {}
            else -> viewBinding!!.ivAppName.setImageResource(R.drawable.img_login_peachu_pro)
        }
        viewBinding!!.ivSplash.setImageResource(AppUtil.getSplashRes())
    }

    override fun finish() {
        // Because subclasses and all exit paths call finish, each route out of this screen logs
        // "loading_end" after the base finish.
        super.finish()
        Analytics.thinkingSdk?.track("loading_end", null)
        Analytics.firebaseAnalytics?.logEvent("loading_end", null)
    }

    override fun toMain() {
        // CLEAR_TASK with NEW_TASK makes the main screen the root of a fresh task, so back from it
        // cannot return here; it fades in with no exit animation.
        ARouter.getInstance()
            .build("/home/main/activity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(com.cb.router.R.anim.image_fade_in, 0)
            .navigation()
        finish()
    }

    override fun favSetLanguageSuccess() {
        // When switchLanguage returns true it has already handled navigation, so main is opened
        // here only on false.
        if (!switchLanguage()) goMainActivity()
    }

    private fun goMainActivity() {
        ARouter.getInstance()
            .build("/home/main/activity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(com.cb.router.R.anim.image_fade_in, 0)
            .navigation()
        finish()
    }

    //检查本地常用语言设置，如果与默认语言不一样，执行切换
    private fun switchLanguage(): Boolean {
        val localeHolder = LocaleHolder.locale
        val favLanguageList = LanguageBean.createList()

        //如果与系统默认语言一致，则不切换
        if (localeHolder.language.equals(AppUtil.getSystemLocale().language, ignoreCase = true)) return false
        for (languageBean in favLanguageList) {
            if (languageBean.language.equals(localeHolder.language, ignoreCase = true)) {
                val loc = Locale(languageBean.language, languageBean.country)
                if (AppUtil.changeLanguage(this, loc)) {
                    goMainActivity()
                }
                return true
            }
        }
        return false
    }

    override fun toSetFavLanguage(list: List<FavLanguage.FavLanguageBean?>?) {
        val languge = LocaleHolder.locale
        // Sends LocaleHolder's language, not the passed list; with a null presenter nothing is
        // sent and no callback follows.
        if (presenter != null) presenter.setFavLanguage(languge.language)
    }

    override fun favSLanguageFailed() {
        // A failed language save still continues to the main screen.
        goMainActivity()
    }

    override fun toRegister() {
        // Opens login, then closes the splash, which logs the loading end.
        ARouter.getInstance().build("/login/activity").navigation()
        finish()
    }

}
