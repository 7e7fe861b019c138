/*
 * Sets up process-wide services for the app. attachBaseContext publishes the app context. onCreate
 * registers activity tracking, runs three startup initializers explicitly in a fixed order, and
 * then starts reporting. Reporting sets the ad keys, the analytics and crash SDKs, the session
 * tracker and the ANR reporter.
 */
package com.cb.peachu.app

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import app.anr.AnrReporter
import app.event.DeprecatedEventFilter
import app.session.SessionTracker
import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.app.report.Analytics
import com.app.report.Crashlytics
import com.cb.advert.AdvertInitializer
import com.cb.peachu.R
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import com.cb.router.RouterInitializer
import com.cb.rtm.im.IMDatabaseInitializer
import core.AppContext
import lifecycle.AppActivityManager

/** The app: sets the app context (before the startup initializers run), tracks activities, starts ARouter and opens the IM database. */
class PeachuApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Android creates content providers after attachBaseContext and before onCreate, so
        // setting the context here makes it available to them.
        AppContext.context = this
    }

    override fun onCreate() {
        super.onCreate()
        // This is registered before anything else, so every activity created after this point is
        // tracked.
        registerActivityLifecycleCallbacks(AppActivityManager.instance)
        // AppInitializer runs each component only once and runs its declared dependencies first.
        // Here the router, IM database and advert components run in that order.
        AppInitializer.getInstance(this).initializeComponent(RouterInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(IMDatabaseInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(AdvertInitializer::class.java)
        startReports()
    }

    /** Analytics, crash reports, ANR reports, app sessions and the event filter; the ad SDK's keys. */
    private fun startReports() {
        AppConfig.adAppId = getString(R.string.ad_app_id)
        AppConfig.adAppKey = getString(R.string.ad_app_key)
        Analytics.thinkingSdk = ThinkingAnalyticsSDK.sharedInstance(TDConfig())
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Crashlytics.setFirebaseCrashlyticsEnable()
        // The add holds the list's own monitor, which only excludes code that synchronizes on that
        // same list.
        synchronized(AppActivityManager.instance.lifecycleCallbacks) {
            AppActivityManager.instance.lifecycleCallbacks.add(SessionTracker)
        }
        DeprecatedEventFilter.enable()
        AnrReporter.start()
    }
}
