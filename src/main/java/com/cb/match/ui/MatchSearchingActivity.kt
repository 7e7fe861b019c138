/*
 * Waits for the presenter's search to end. The waiting line follows waitGirlLiveData, and the
 * first of two outcomes closes the screen. A matched host starts a call through the calling
 * service. A failure shows its message as a toast.
 */
package com.cb.match.ui

import android.os.Bundle
import android.widget.TextView
import app.callback.BaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.BaseActivity
import com.cb.base.R
import com.cb.match.MatchSearchingPresenter
import com.cb.router.provider.CallingServiceProvider
import toast.ToastHelper

/** The search for a host after a constellation match: the host found goes on to the call; a failure is told and the screen closes. */
@Route(path = "/match/searching/activity")
class MatchSearchingActivity : BaseActivity<MatchSearchingPresenter, BaseView>() {

    override fun getLayoutResId(): Int = R.layout.activity_match_searching

    override fun createPresenter(): MatchSearchingPresenter = initPresenter(MatchSearchingPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        val state = findViewById<TextView>(R.id.match_state)
        presenter.waitGirlLiveData.observe(this) {
            findViewById<TextView>(R.id.match_waiting).text = getString(R.string.match_girls_waiting, it)
        }
        // A null host is ignored, so only a real match starts a call.
        presenter.matchedAnchorLiveData.observe(this) { anchor ->
            if (anchor == null) return@observe
            state.text = getString(R.string.match_found, anchor.nickname)
            CallingServiceProvider.call("match_success", anchor.id.toString())
            // The screen closes right after the call is requested.
            finish()
        }
        presenter.matchFailed.observe(this) {
            // A null message falls back to the generic network error.
            ToastHelper.getInstance().show(it ?: getString(R.string.net_error))
            finish()
        }
    }
}
