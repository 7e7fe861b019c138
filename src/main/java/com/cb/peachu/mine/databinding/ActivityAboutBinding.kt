/*
 * Finds the about screen's version text and logo once in the given view, which must contain both
 * ids; bind is the only way to build one.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cb.peachu.mine.R

/** Views of activity_about. */
class ActivityAboutBinding private constructor(view: View) {
    val tvVersion: TextView = view.findViewById(R.id.tv_version)
    val ivLogo: ImageView = view.findViewById(R.id.iv_logo)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAboutBinding(view)
    }
}
