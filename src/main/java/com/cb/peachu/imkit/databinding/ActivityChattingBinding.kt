package com.cb.peachu.imkit.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.imkit.R

/** Views of activity_chatting: the title bar, the messages and the input row. */
class ActivityChattingBinding private constructor(
    val root: View,
    val ivBack: View,
    val tvTitle: TextView,
    val ivCall: View,
    val ivMore: View,
    val recyclerView: RecyclerView,
    val etInput: EditText,
    val btnSend: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityChattingBinding(
            view, view.findViewById(R.id.ivBack), view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.ivCall), view.findViewById(R.id.ivMore),
            view.findViewById(R.id.recyclerView), view.findViewById(R.id.etInput),
            view.findViewById(R.id.btnSend)
        )
    }
}
