package com.cb.peachu.imkit.ui

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import app.click.RouteHelper

/**
 * Tab-title click handler: it selects the tab at position in both the indicator and the fragment's
 * pager.
 */
class TitleClickListener(
    val position: Int,
    val fragment: MessageFragment,
    val context: Context,
    val indicator: MagicIndicator?
): View.OnClickListener{
    override
    fun onClick(view: View)
    {

        val outer = position
        val inner = fragment
        val last = context
        val mIndicator = indicator
        val tabs = inner.mFragments
        // The last tab does not switch pages here. It goes through fetchQuery with a
        // TitleViewAction instead.
        if(outer == tabs.size - 1)
        {
            RouteHelper.fetchQuery(last, 5, null, (TitleViewAction(mIndicator, outer, inner)))
            return

        }

        mIndicator?.onPageSelected(outer)
        val binding = inner.viewBinding
        val viewPager2: ViewPager2? = binding?.viewPager2
        viewPager2?.setCurrentItem(outer)

    }

}
