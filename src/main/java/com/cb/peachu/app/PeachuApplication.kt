package com.cb.peachu.app

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import com.cb.router.RouterInitializer
import com.cb.rtm.im.IMDatabaseInitializer
import core.AppContext
import lifecycle.AppActivityManager

/** The app: sets the app context (before the startup initializers run), tracks activities, starts ARouter and opens the IM database. */
class PeachuApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.context = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppActivityManager.instance)
        AppInitializer.getInstance(this).initializeComponent(RouterInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(IMDatabaseInitializer::class.java)
    }
}
