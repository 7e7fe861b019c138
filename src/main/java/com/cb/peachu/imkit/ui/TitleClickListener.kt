/*
 * Handles a tap on one tab title of a MessageFragment. If the tab is the last one in mFragments,
 * it calls RouteHelper.fetchQuery with a TitleViewAction and does not switch pages. Any other tab
 * moves the indicator and the view pager to its position.
 */
package com.cb.peachu.imkit.ui

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import app.click.RouteHelper

class TitleClickListener(
    val position: Int,
    val fragment: MessageFragment,
    val context: Context,
    val indicator: MagicIndicator?
): View.OnClickListener{
    override
    fun onClick(view: View)
    {

        val tabs = fragment.mFragments
        if(position == tabs.size - 1)
        {
            RouteHelper.fetchQuery(context, 5, null, (TitleViewAction(indicator, position, fragment)))
            return

        }

        indicator?.onPageSelected(position)
        val binding = fragment.viewBinding
        val viewPager2: ViewPager2? = binding?.viewPager2
        viewPager2?.setCurrentItem(position)

    }

}
