/*
 * Declares the lifecycle hooks a screen forwards to its presenter, plus a countdown tick and a
 * data refresh, all left for subclasses to implement.
 */
package app.base

import android.content.Context

abstract class BasePresenter(var context: Context) {
    /**
     * 界面onCreate时
     */
    abstract fun onCreate()

    /**
     * 界面onResume时
     */
    abstract fun onResume()

    /**
     * 倒计时
     */
    abstract fun onTick(millis: Long)

    /**
     * 界面onPause时
     */
    abstract fun onPause()

    /**
     * 界面onDestroy时
     */
    abstract fun onDestroy()

    /**
     * 刷新界面数据
     */
    abstract fun onRefresh()
}
