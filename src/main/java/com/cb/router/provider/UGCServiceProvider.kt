package com.cb.router.provider

import android.content.Context
import android.os.Bundle
import com.cb.peachu.ugc.ReportDialog
import com.cb.router.R
import com.library.common.base.BottomOptionDialog

/** The user-content area's dialogs for the other screens. */
object UGCServiceProvider {
    /** Offers to report [targetId] ([type]: the screen it is reported from); the choice opens the report. */
    @JvmStatic
    fun showPreReportDia(context: Context, type: Int, targetId: String) {
        val options = BottomOptionDialog()
        options.setOptions(listOf(context.getString(R.string.report))) {
            ReportDialog().showDialog(context, Bundle().apply {
                putInt("type", type)
                putString("targetId", targetId)
            })
        }
        options.showDialog(context, null)
    }
}
