package com.cb.peachu.callkit.databinding

import android.view.View
import com.cb.peachu.callkit.R

/** Views of layout_calling: so far the "unlock pro" panel. */
class LayoutCallingBinding private constructor(val root: View, val cslUnlockProLayout: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutCallingBinding(view, view.findViewById(R.id.cslUnlockProLayout))
    }
}
