package com.inmobi.media

import android.view.View

// The app's own code under a shrunk name: a click action that MultiClickListener (kind 18) runs.
class j6_2(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic
        fun a(target: j6_2, v: View) = target.action(v)
    }
}
