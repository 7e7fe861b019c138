package com.cb.peachu.home.fragment

import app.click.HomeClickListener
import app.click.NavClickListener
import app.click.ActionClickListener
import app.click.HomeTabClickListener
import android.view.View
import com.cb.peachu.home.adapter.HotAnchorAdapterB

/** The home list "B" (A/B answer other than "double_list"): the hot list with one host a row. */
class BHotFragment : HotFragment() {
    override fun createAdapter() = HotAnchorAdapterB(context)

    override val spanCount = 1

    override fun rankListener(): View.OnClickListener = HomeTabClickListener(this, 6)
    override fun dayBoxListener(): View.OnClickListener = ActionClickListener(this, 4)
    override fun toTopListener(): View.OnClickListener = NavClickListener(this, 3)
    override fun filterListener(): View.OnClickListener = HomeClickListener(this, 6)

    companion object {
        @JvmStatic
        fun onFilterClick(fragment: BHotFragment, v: View) = HotFragment.onFilterClick(fragment, v)

        @JvmStatic
        fun onRankClick(fragment: BHotFragment, v: View) = HotFragment.onRankClick(fragment, v)

        /** The day-box button and its status text. */
        @JvmStatic
        fun onActionClick(fragment: BHotFragment, v: View) = HotFragment.onDayBoxStatusClick(fragment, v)

        /** The to-top button. */
        @JvmStatic
        fun onNavClick(fragment: BHotFragment, v: View) = HotFragment.onRefreshClick(fragment, v)
    }
}
