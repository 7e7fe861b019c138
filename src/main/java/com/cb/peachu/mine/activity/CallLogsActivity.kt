/*
 * Shows the user's call records in a paged list with pull-to-refresh and load-more. Refresh resets
 * page to 1 and load-more raises it, and both then call getCallLogs. A successful response goes to
 * setCallogsData and a failure to setOnNetError, and each path ends the matching refresh or
 * load-more spinner. Page 1 replaces the adapter's rows, while later pages are appended. An empty
 * or failed first page shows multipleView in empty or error mode. The page field is shared by all
 * these methods and must still hold the requested page number when the response arrives.
 */
package com.cb.peachu.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.BaseActivity
import com.cb.peachu.mine.R
import com.cb.peachu.mine.adapter.CallLogsAdapter
import com.cb.peachu.mine.databinding.ActivityCallLogsBinding
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.CallRecordData
import com.net.httpworker.repository.UserRepo
import app.callback.BaseView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import network.RequestParams
import transformer.LoadingTransformer
import network.ResponseCallback

class CallLogsActivity : BaseActivity<BaseNoUIPresenter, BaseView>(), OnRefreshLoadMoreListener {

    private lateinit var callLogsAdapter: CallLogsAdapter
    /**
     * These values only select the mode in setNetErrorOrEmptyView, where any value other than
     * ERROR gives the no-data mode.
     */
    private val ERROR = 100
    private val EMPTY = 101
    private lateinit var viewBinding: ActivityCallLogsBinding

    override fun getLayoutResId(): Int = R.layout.activity_call_logs

    override fun initViewBinding(v: View) {
        viewBinding = ActivityCallLogsBinding.bind(v)
    }

    /**
     * One-based page number. It is raised before a load-more request and lowered again on failure,
     * so a failed page 3 leaves it at 2 and the next load-more asks for 3 again.
     */
    private var page = 1

    override fun initData() {
        // The refresh layout calls onRefresh on the listener set in initView, so this loads page
        // 1.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_call_log)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        callLogsAdapter = CallLogsAdapter(this)
        viewBinding.recyclerView.adapter = callLogsAdapter
        // Tapping the notice starts a new page-1 load and hides the view until another empty or
        // error result shows it.
        viewBinding.multipleView.setOnClickListener {
            initData()
            viewBinding.multipleView.visibility = View.GONE
        }
    }

    /**
     * Loads the current page of call records.
     */
    private fun getCallLogs() {
        // The request carries only the current page number.
        UserRepo.userService.getCallRecords(RequestParams().apply {
            put("page", page)
        }.build()).compose(LoadingTransformer(this)).subscribe(object : ResponseCallback<CallRecordData>() {
            override fun onError(e: Throwable?) {
                setOnNetError()
            }

            override fun onSuccess(response: BaseResponse<CallRecordData>) {
                setCallogsData(response.data)
            }
        })
    }

    /**
     * A null response body or null record list is handled as an empty page.
     */
    private fun setCallogsData(data: CallRecordData?) {
        val records = data?.records
        if (page == 1) {
            // On a refresh the old rows are always cleared, whether new rows arrive or the empty
            // view is shown instead.
            if (records != null && records.size > 0) {
                callLogsAdapter.clear()
                callLogsAdapter.addAll(records)
            } else {
                callLogsAdapter.clear()
                setNetErrorOrEmptyView(EMPTY)
            }
            viewBinding.refreshLayout.finishRefresh()
        } else {
            if (records != null && records.size > 0) {
                viewBinding.refreshLayout.finishLoadMore()
                callLogsAdapter.addAll(records)
            } else {
                // An empty later page marks the footer as having no more data; rows already on
                // screen stay and the empty view is not shown.
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun setNetErrorOrEmptyView(netError: Int) {
        // ERROR shows the error text and image with empty mode off; EMPTY shows the no-data text
        // and image with empty mode on.
        if (netError == ERROR) {
            viewBinding.multipleView.setNoticeText(R.string.refresh_error)
            viewBinding.multipleView.setImageViewResource(R.drawable.icon_net_error)
            viewBinding.multipleView.setEmptyMode(false)
        } else {
            viewBinding.multipleView.setNoticeText(R.string.text_no_data)
            viewBinding.multipleView.setImageViewResource(R.drawable.icon_no_content)
            viewBinding.multipleView.setEmptyMode(true)
        }
        viewBinding.multipleView.visibility = View.VISIBLE
    }

    private fun setOnNetError() {
        // A failed first page clears the list and shows the error view. A failed later page only
        // stops the load-more spinner, keeps the rows already loaded and is asked for again next.
        if (page == 1) {
            viewBinding.refreshLayout.finishRefresh()
            callLogsAdapter.clear()
            setNetErrorOrEmptyView(ERROR)
        } else {
            page--
            viewBinding.refreshLayout.finishLoadMore()
        }
        // The toast is shown for every failure, on both the first-page and later-page paths.
        ToastHelper.getInstance().show(R.string.net_error)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so that getCallLogs sends the next page number.
        page++
        getCallLogs()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getCallLogs()
    }
}
