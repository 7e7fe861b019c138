package com.cb.peachu.imkit.ui

import net.lucode.hackware.magicindicator.MagicIndicator

/** Selects the tab at position in the indicator and the fragment's pager. */
class TitleViewAction(
    private val indicator: MagicIndicator?,
    private val position: Int,
    private val fragment: MessageFragment
) : () -> Unit {
    override fun invoke() {
        indicator?.onPageSelected(position)
        fragment.viewBinding?.viewPager2?.currentItem = position
    }
}
