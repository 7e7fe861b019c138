package com.cb.peachu.home.databinding

import android.view.View
import android.view.ViewGroup
import com.cb.peachu.home.R

/** Views of activity_main: the container that the main content goes into. */
class ActivityMainBinding private constructor(val root: View, val contentView: ViewGroup) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityMainBinding(view, view.findViewById(R.id.content_view))
    }
}
