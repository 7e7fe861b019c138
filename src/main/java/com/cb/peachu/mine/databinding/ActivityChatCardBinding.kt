/*
 * Finds the chat card screen's count text, animation view, send button and back button once in the
 * given view, through bind, the only way to build one.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import android.widget.TextView
import com.cb.peachu.mine.R

/** Views of activity_chat_card. */
class ActivityChatCardBinding private constructor(view: View) {
    val tvChatCardNum: TextView = view.findViewById(R.id.tv_chat_card_num)
    val animView: View = view.findViewById(R.id.anim_view)
    val btnSend: View = view.findViewById(R.id.btn_send)
    val ivBack: View = view.findViewById(R.id.iv_back)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityChatCardBinding(view)
    }
}
