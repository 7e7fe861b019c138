/*
 * Shows the video match as a block of text lines that several presenter live data fill in. Each
 * observer passes a key and a line to show(), which updates an ordered map and rewrites the info
 * view from it. A null line removes that key's line. The diamond-task value reveals the receive
 * button, and a successful receipt hides it again. A matched host sets the state text and starts a
 * call through the calling service with "match_success" and the host's id.
 */
package com.cb.match.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.BaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.BaseActivity
import com.cb.base.R
import com.cb.match.MatchingCallPresenter
import com.cb.router.provider.CallingServiceProvider
import toast.ToastHelper

/**
 * The video match: who is online, the free call, the diamond task, the recommended host and the
 * sign-in state, one line each; Start matches with a host and calls them.
 */
@Route(path = "/match/call/activity")
class MatchCallActivity : BaseActivity<MatchingCallPresenter, BaseView>() {
    /**
     * Lines kept in the order their keys were first added. Setting an existing key again keeps its
     * place, while a key that is removed and then set again moves to the end.
     */
    private val lines = linkedMapOf<String, String>()

    override fun getLayoutResId(): Int = R.layout.activity_match_call

    override fun createPresenter(): MatchingCallPresenter = initPresenter(MatchingCallPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.match_start).setOnClickListener { presenter.startMatch() }
        findViewById<View>(R.id.match_receive).setOnClickListener { presenter.receivedDiamonds() }
    }

    private fun show(key: String, line: String?) {
        if (line == null) lines.remove(key) else lines[key] = line
        // Example: setting "online" and then "free" shows two lines in that order. A false
        // needShowFreeCall later removes "free" and leaves one line.
        findViewById<TextView>(R.id.match_info).text = lines.values.joinToString("\n")
    }

    override fun initData() {
        presenter.matchingInfoLiveData.observe(this) { show("online", it?.let { getString(R.string.match_online, it.online_num) }) }
        presenter.needShowFreeCall.observe(this) { show("free", if (it) getString(R.string.match_free_call) else null) }
        presenter.accountLiveData.observe(this) { ToastHelper.getInstance().show(getString(R.string.match_reward, it)) }
        presenter.vipDiamondsTask.observe(this) {
            show("task", getString(R.string.match_task, it.not_reached))
            // Any task value shows the button, even one whose not_reached count is zero.
            findViewById<View>(R.id.match_receive).visibility = View.VISIBLE
        }
        presenter.receivedDiamondSuccess.observe(this) {
            // A false result leaves the button visible, so the user can try again.
            if (it) {
                ToastHelper.getInstance().show(R.string.match_received)
                findViewById<View>(R.id.match_receive).visibility = View.GONE
            }
        }
        presenter.recommendData.observe(this) { data ->
            show("recommend", data?.list?.firstOrNull()?.let { getString(R.string.match_recommend, it.nickname) })
        }
        presenter.signInConfigData.observe(this) {
            // A null config removes the sign line. Otherwise the line's text depends on whether
            // checkin is set.
            show("sign", it?.let { getString(if (it.checkin) R.string.match_signed_in else R.string.match_sign_in) })
        }
        presenter.matchedAnchorLiveData.observe(this) {
            findViewById<TextView>(R.id.match_state).text = getString(R.string.match_found, it.nickname)
            // The host id is sent as a string, and the screen stays open.
            CallingServiceProvider.call("match_success", it.id.toString())
        }
    }
}
