package com.cb.router

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/** Starts ARouter with the route tables that arouter-compiler generated. */
class RouterInitializer : Initializer<ARouter> {
    override fun create(context: Context): ARouter {
        registerRoutes()
        ARouter.init(context.applicationContext as Application)
        return ARouter.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Hands ARouter the generated tables of this app (module "peachu", the pom's AROUTER_MODULE_NAME)
     * and of arouter-api itself, as the Gradle arouter-register plugin does; ARouter then skips
     * looking for them in the APK's dex files (which don't exist on the JVM). A missing table is
     * skipped.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("peachu", "arouterapi")) {
            for (kind in listOf("Root", "Providers", "Interceptors")) {
                val table = "com.alibaba.android.arouter.routes.ARouter$$$kind$$$module"
                if (exists(table)) register.invoke(null, table)
            }
        }
    }

    private fun exists(className: String) = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
