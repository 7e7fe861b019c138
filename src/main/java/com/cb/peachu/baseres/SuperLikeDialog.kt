package com.cb.peachu.baseres

import app.click.HomeTabClickListener
import app.click.HomeClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.home.EmptyCallback
import com.cb.peachu.home.R
import com.cb.peachu.home.adapter.RecommondAnchorAdapter
import com.library.common.base.BaseCenterDialog
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.model.HomeModel
import network.RequestParams
import network.ResponseCallback
import org.json.JSONArray

/**
 * Say hi to a host: the hosts proposed for a greeting in a row (one chosen), their greeting and a
 * send button. Opened with [sayHi] and [onSend] by the home pop-ups, or bare from the broadcast bar,
 * when it loads the proposed hosts and sends the greeting itself.
 */
class SuperLikeDialog : BaseCenterDialog() {
    var sayHi: SayHiData? = null
    var onSend: ((List<Int>) -> Unit)? = null
    private lateinit var adapter: RecommondAnchorAdapter
    private lateinit var content: TextView
    private val model by lazy { HomeModel(lifecycle) }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_super_like, container, false)

    override fun initView(view: View?) {
        val root = view ?: return
        adapter = RecommondAnchorAdapter(root.context)
        content = root.findViewById(R.id.tv_content)
        root.findViewById<RecyclerView>(R.id.rv_hosts).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SuperLikeDialog.adapter
        }
        root.findViewById<View>(R.id.iv_close).setOnClickListener(HomeTabClickListener(this, 0))
        root.findViewById<View>(R.id.tv_send).setOnClickListener(HomeClickListener(this, 0))
    }

    override fun initData() {
        sayHi?.let { return show(it) }
        model.request(model.api().getSayHiList(RequestParams().build()), lifecycle, object : ResponseCallback<SayHiData>() {
            override fun onResult(response: BaseResponse<SayHiData>?) {
                response?.takeIf { it.isSuccess }?.data?.let { show(it) }
            }
        })
    }

    private fun show(data: SayHiData) {
        content.text = data.content
        adapter.clear()
        data.list?.let { adapter.addAll(it) }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: SuperLikeDialog, v: View) = dialog.dismissDialog()

        /** Sends the greeting to the host chosen (none chosen: nothing happens). */
        @JvmStatic
        fun onSendClick(dialog: SuperLikeDialog, v: View) {
            val ids = listOfNotNull(dialog.adapter.getSelectAnchor()?.id)
            if (ids.isEmpty()) return
            dialog.onSend?.invoke(ids) ?: dialog.model.request(dialog.model.api().sayHi(RequestParams().put("anchor_id_list", JSONArray(ids)).build()),
                dialog.lifecycle, EmptyCallback())
            dialog.dismissDialog()
        }

        /** Either button, told apart by its id. */
        @JvmStatic
        fun onViewClick(dialog: SuperLikeDialog, v: View) = if (v.id == R.id.tv_send) onSendClick(dialog, v) else onCloseClick(dialog, v)
    }

    override fun parseBundle(bundle: Bundle?) {}
}
