/*
 * Lets the user pick one report reason and send it together with the bundle's type and targetId.
 * initView builds the adapter and wires its rows to an ArgClickListener, and initData then fills
 * it from the report_reasons string array. onReportClick stores the position of the tapped row.
 * onSubmitClick sends that reason through UserRepo with a loading indicator and closes the dialog
 * only on success.
 */
package com.cb.peachu.ugc

import app.click.ArgClickListener
import app.click.MultiClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.R
import com.library.common.base.BaseCenterDialog
import com.library.common.http.BaseResponse
import com.net.httpworker.repository.UserRepo
import network.RequestParams
import network.ResponseCallback
import toast.ToastHelper
import transformer.LoadingTransformer

/** Reports a user (bundle "type": where from, "targetId": whom) for the reason chosen. */
class ReportDialog : BaseCenterDialog() {
    private lateinit var root: View
    /**
     * lateinit: it exists only after initView, and initData and the click handlers depend on that
     * order.
     */
    private lateinit var adapter: ReportAdapter
    private var type = 0
    private var targetId: String? = null

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle or key gives 0.
        type = bundle?.getInt("type") ?: 0
        // May be null; it is still put into the request as target_id.
        targetId = bundle?.getString("targetId")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        root = inflater.inflate(R.layout.dialog_report, container, false)
        return root
    }

    override fun initView(view: View?) {
        adapter = ReportAdapter(requireContext())
        // Every row shares this listener, which carries the adapter on to onReportClick.
        adapter.onReasonClick = ArgClickListener(this, adapter, 5)
        root.findViewById<RecyclerView>(R.id.rv_report).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReportDialog.adapter
        }
        // Closes without sending anything.
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismissDialog() }
        root.findViewById<View>(R.id.btn_submit).setOnClickListener(MultiClickListener(this, 16))
    }

    override fun initData() {
        // The reasons come from resources, so they follow the device language.
        adapter.addAll(resources.getStringArray(R.array.report_reasons).toList())
    }

    companion object {
        /** A tap on a reason's row chooses it. */
        @JvmStatic
        fun onReportClick(dialog: ReportDialog, adapter: ReportAdapter, v: View) {
            // The row's position in its RecyclerView. It is NO_POSITION (-1) when the row is not
            // bound, and that counts as no choice.
            adapter.selected = (v.parent as RecyclerView).getChildAdapterPosition(v)
            // Redraws every row so that the previous choice loses its selected state.
            adapter.notifyDataSetChanged()
        }

        /** Sends the report with the chosen reason (none chosen: nothing is sent). */
        @JvmStatic
        fun onSubmitClick(dialog: ReportDialog, v: View) {
            // getOrNull turns -1 or any out-of-range index into null, and the method then returns.
            // For example, selected 2 out of five reasons sends the third.
            val reason = dialog.adapter.list.getOrNull(dialog.adapter.selected) ?: return
            // The reason is sent as its displayed text, not as an index.
            val params = RequestParams().put("type", dialog.type).put("target_id", dialog.targetId).put("reason", reason)
            UserRepo.userService.report(params.build())
                .compose(LoadingTransformer(dialog.activity))
                .subscribe(object : ResponseCallback<Any>() {
                    override fun onResult(response: BaseResponse<Any>?) {
                        // On success a toast is shown and the dialog closes. Otherwise it stays
                        // open with the error shown, so the user can send again.
                        if (response?.isSuccess == true) {
                            ToastHelper.getInstance().show(R.string.report_done)
                            dialog.dismissDialog()
                        } else {
                            ToastHelper.getInstance().showError(response?.errorMsg)
                        }
                    }

                    // A request failure shows the network error and leaves the dialog open.
                    override fun onFailure(e: Throwable?) = ToastHelper.getInstance().show(R.string.net_error)
                })
        }
    }
}
