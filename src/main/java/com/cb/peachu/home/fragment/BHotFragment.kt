package com.cb.peachu.home.fragment

import com.cb.peachu.home.adapter.HotAnchorAdapterB

/** The home list "B" (A/B answer other than "double_list"): the hot list with one host a row. */
class BHotFragment : HotFragment() {
    override fun createAdapter() = HotAnchorAdapterB(context)

    override val spanCount = 1
}
