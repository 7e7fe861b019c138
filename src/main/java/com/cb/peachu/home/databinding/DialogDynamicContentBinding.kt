package com.cb.peachu.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cb.peachu.home.R

/** Views of dialog_dynamic_content. */
class DialogDynamicContentBinding private constructor(val root: View, val ivClose: View, val ivContent: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogDynamicContentBinding {
            val view = inflater.inflate(R.layout.dialog_dynamic_content, parent, attach)
            return DialogDynamicContentBinding(view, view.findViewById(R.id.iv_close), view.findViewById(R.id.iv_content))
        }
    }
}
