package com.library.common.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.R

/** Views of the common tool bar (layout common_tool_bar), found in the given view. */
class CommonToolBarBinding private constructor(
    val root: View,
    val toolbar: ViewGroup,
    val toolBarTitle: TextView,
    val toolbarBackImage: ImageView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): CommonToolBarBinding = CommonToolBarBinding(
            view, view.findViewById(R.id.toolbar), view.findViewById(R.id.tool_bar_title),
            view.findViewById(R.id.toolbar_back_image)
        )
    }
}
