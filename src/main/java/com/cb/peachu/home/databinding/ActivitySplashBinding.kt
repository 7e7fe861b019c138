package com.cb.peachu.home.databinding

import android.view.View
import android.widget.ImageView
import com.cb.peachu.home.R

/** Views of activity_splash. */
class ActivitySplashBinding private constructor(val root: View, val ivAppName: ImageView, val ivSplash: ImageView) {
    companion object {
        @JvmStatic
        fun bind(view: View) =
            ActivitySplashBinding(view, view.findViewById(R.id.iv_app_name), view.findViewById(R.id.iv_splash))
    }
}
