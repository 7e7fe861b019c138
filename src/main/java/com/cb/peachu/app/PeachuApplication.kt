package com.cb.peachu.app

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import com.cb.router.RouterInitializer
import core.AppContext
import lifecycle.AppActivityManager

/** The app: sets the app context (before the startup initializers run), tracks activities, starts ARouter. */
class PeachuApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.context = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppActivityManager.instance)
        AppInitializer.getInstance(this).initializeComponent(RouterInitializer::class.java)
    }
}
