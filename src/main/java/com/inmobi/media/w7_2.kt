package com.inmobi.media

import android.view.View

// The app's own code under a shrunk name: a click action that NavClickListener (kind 11) runs.
class w7_2(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic
        fun a(target: w7_2, v: View) = target.action(v)
    }
}
