package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import sdkcore.AppContextHolder
import config.AppConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Tracks the app session from the activities' lifecycle: a start takes up the recorded session, a
 * resume continues it or, after the time-out, begins a new one. The tasks run one at a time.
 */
object SessionTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var session: SessionInfo? = null

    @JvmField
    var appKey: String? = AppConfig.APP_KEY

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onActivityStarted(activity: Activity) {
        executor.execute(SessionStartTask)
    }

    override fun onActivityResumed(activity: Activity) {
        executor.execute(
            SessionResumeTask(System.currentTimeMillis(), AppContextHolder.getApplicationId(), activity.applicationContext)
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
