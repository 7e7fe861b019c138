package com.cb.peachu.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.home.R

/** Views of popup_language_filter_a (the country grid). */
class PopupLanguageFilterABinding private constructor(val root: View) {
    val rootView: View = root.findViewById(R.id.root_view)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PopupLanguageFilterABinding(inflater.inflate(R.layout.popup_language_filter_a, parent, attach))
    }
}
