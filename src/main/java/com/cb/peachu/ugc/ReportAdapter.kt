/*
 * Rows of report reasons, each shown as a TextView from item_sign_prize. selected is the chosen
 * index, -1 for none, and the row at that index is drawn as selected. Every bound row gets the
 * same onReasonClick listener, so that listener has to work out the row from the tapped view.
 */
package com.cb.peachu.ugc

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.peachu.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder

/** The reasons to report a user, one of them chosen. */
class ReportAdapter(context: Context) : BaseRVAdapter<String>(context) {
    /**
     * -1 matches no row, so nothing is drawn selected until a tap sets it.
     */
    var selected = -1

    override fun getLayoutId(viewType: Int) = R.layout.item_sign_prize

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        (holder.itemView as TextView).text = mList[position]
        // The selected state comes only from the index, so changing selected needs a redraw before
        // it shows.
        holder.itemView.isSelected = position == selected
    }

    /** The rows' listener (ReportDialog.onReportClick through its dispatcher). */
    var onReasonClick: View.OnClickListener? = null

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set again on each bind; while onReasonClick is still null, rows get no listener.
        holder.itemView.setOnClickListener(onReasonClick)
    }
}
