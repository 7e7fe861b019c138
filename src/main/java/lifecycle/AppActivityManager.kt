package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's activities (registered by the Application): the live ones in start order, the
 * one resumed last (sActivity, currentActivity), and hands every lifecycle event on to the
 * callbacks added to lifecycleCallbacks.
 */
class AppActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    @JvmField
    val lifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    val currentActivity: Activity?
        get() = sActivity

    fun currentActivity(): Activity? = sActivity

    /** The activity started last that is still alive. */
    fun getTopActivity(): Activity? = synchronized(mLock) { activities.lastOrNull() }

    private fun dispatch(event: (Application.ActivityLifecycleCallbacks) -> Unit) {
        val callbacks = synchronized(lifecycleCallbacks) { lifecycleCallbacks.toList() }
        callbacks.forEach(event)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(mLock) { activities.add(activity) }
        dispatch { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) = dispatch { it.onActivityStarted(activity) }

    override fun onActivityResumed(activity: Activity) {
        sActivity = activity
        dispatch { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) = dispatch { it.onActivityPaused(activity) }

    override fun onActivityStopped(activity: Activity) = dispatch { it.onActivityStopped(activity) }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        dispatch { it.onActivitySaveInstanceState(activity, outState) }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(mLock) { activities.remove(activity) }
        if (sActivity === activity) sActivity = null
        dispatch { it.onActivityDestroyed(activity) }
    }

    companion object {
        @JvmStatic
        val instance = AppActivityManager()

        /** The live activities, oldest first; guarded by mLock. */
        @JvmField
        val activities: MutableList<Activity> = ArrayList()

        @JvmField
        val mLock = Any()

        @JvmField
        var sActivity: Activity? = null
    }
}
