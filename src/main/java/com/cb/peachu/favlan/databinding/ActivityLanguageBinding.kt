/*
 * Looks up the list and the continue button by id under the given root and wraps them with it;
 * bind must receive that layout's root.
 */
package com.cb.peachu.favlan.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.R

/** Views of activity_language. */
class ActivityLanguageBinding private constructor(val root: View, val languageList: RecyclerView, val tvNext: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) =
            ActivityLanguageBinding(view, view.findViewById(R.id.language_list), view.findViewById(R.id.tv_next))
    }
}
