package com.cb.peachu.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.peachu.home.R

/** Views of main_bottom_layout: the home, match, messages and mine tabs and the unread badge. */
class MainBottomLayoutBinding private constructor(
    val root: View,
    val tabHome: TextView,
    val tabMessage: TextView,
    val tabMine: TextView,
    val tvUnread: TextView,
    val tabMatch: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = MainBottomLayoutBinding(
            view, view.findViewById(R.id.tab_home), view.findViewById(R.id.tab_message),
            view.findViewById(R.id.tab_mine), view.findViewById(R.id.tv_unread), view.findViewById(R.id.tab_match)
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.main_bottom_layout, parent, attach))
    }
}
