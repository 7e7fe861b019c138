/*
 * Shows the end of a call from three intent extras: the host's name, and a duration in seconds
 * that goes through formatDuration into the call_duration string. The close and call-again views
 * get click listeners built on this activity. The companion's static handlers take the activity as
 * a parameter and finish it. For call again, they first start a new call to the ANCHOR_ID extra
 * with the source tag video_finish.
 */
package com.cb.peachu.callkit.ui

import app.click.HomeTabClickListener
import app.click.HomeClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.BaseView
import com.cb.base.BaseActivity
import com.cb.peachu.callkit.R
import com.cb.router.provider.CallingServiceProvider
import com.library.common.structure.BaseNoUIPresenter

/** After a connected call: the host and how long the call lasted; close, or call the host again. */
class VideoFinishActivity : BaseActivity<BaseNoUIPresenter, BaseView>(), BaseView {
    /**
     * Intent extra keys. The caller must put NAME and ANCHOR_ID as strings and DURATION as an Int,
     * because they are read with getStringExtra and getIntExtra.
     */
    companion object {
        const val ANCHOR_ID = "anchor_id"
        const val NAME = "name"
        const val DURATION = "duration"

        @JvmStatic
        fun onCloseClick(activity: VideoFinishActivity, v: View?) = activity.finish()

        @JvmStatic
        fun onCallAgainClick(activity: VideoFinishActivity, v: View?) {
            CallingServiceProvider.call("video_finish", activity.intent.getStringExtra(ANCHOR_ID))
            activity.finish()
        }

        /** Either button, told apart by its id. */
        @JvmStatic
        fun onViewClick(activity: VideoFinishActivity, v: View) =
            if (v.id == R.id.tvCallAgain) onCallAgainClick(activity, v) else onCloseClick(activity, v)
    }

    override fun getLayoutResId() = R.layout.activity_video_finish

    override fun initView(savedInstanceState: Bundle?) {
        // A missing DURATION extra reads as 0 seconds.
        val seconds = intent.getIntExtra(DURATION, 0)
        findViewById<TextView>(R.id.tvFinishName).text = intent.getStringExtra(NAME)
        findViewById<TextView>(R.id.tvFinishDuration).text =
            getString(R.string.call_duration, formatDuration(seconds))
        findViewById<View>(R.id.tvFinishClose).setOnClickListener(HomeClickListener(this, 1))
        findViewById<View>(R.id.tvCallAgain).setOnClickListener(HomeTabClickListener(this, 1))
    }

    override fun initData() {
    }
}
