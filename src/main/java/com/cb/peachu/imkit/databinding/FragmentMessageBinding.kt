package com.cb.peachu.imkit.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cb.peachu.imkit.R
import net.lucode.hackware.magicindicator.MagicIndicator

/** Views of fragment_message: the tab titles, the do-not-disturb and clear buttons, the pages. */
class FragmentMessageBinding private constructor(
    val root: View,
    val magicIndicator: MagicIndicator,
    val ivNotice: View,
    val ivClear: View,
    val viewPager2: ViewPager2
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMessageBinding(
            view, view.findViewById(R.id.magicIndicator), view.findViewById(R.id.ivNotice),
            view.findViewById(R.id.ivClear), view.findViewById(R.id.viewPager2)
        )
    }
}
