/*
 * Finds the call logs screen's refresh layout, list and status view once in the given view.
 * Because the constructor is private, bind is the only way to build one.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.home.widget.MultipleStatusView
import com.cb.peachu.mine.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Views of activity_call_logs. */
class ActivityCallLogsBinding private constructor(view: View) {
    val refreshLayout: SmartRefreshLayout = view.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
    val multipleView: MultipleStatusView = view.findViewById(R.id.multiple_view)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityCallLogsBinding(view)
    }
}
