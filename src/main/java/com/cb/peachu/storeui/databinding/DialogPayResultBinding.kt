/*
 * Inflates dialog_pay_result and keeps its close button, result image, title, message and confirm
 * views. The constructor is private, so inflate is the only way to obtain the bundle of views.
 */
package com.cb.peachu.storeui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cb.peachu.storeui.R

/** Views of dialog_pay_result. */
class DialogPayResultBinding private constructor(
    val root: View,
    val ivClose: View,
    val ivResult: ImageView,
    val tvTitle: TextView,
    val tvMessage: TextView,
    val tvConfirm: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogPayResultBinding {
            // With attach set to true, inflate returns the parent and not the layout, so root and
            // the lookups would refer to the parent.
            val view = inflater.inflate(R.layout.dialog_pay_result, parent, attach)
            return DialogPayResultBinding(
                view, view.findViewById(R.id.iv_close), view.findViewById(R.id.iv_result),
                view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_message), view.findViewById(R.id.tv_confirm)
            )
        }
    }
}
