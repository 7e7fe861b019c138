package com.cb.peachu.mine.databinding

import android.view.View

/** The mine tab's root (fragment_mine); its parts are bound by the Mine*LayoutBinding classes. */
class FragmentMineBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMineBinding(view)
    }
}
