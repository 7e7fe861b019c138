/*
 * Runs the constellation match screen and answers the presenter's view callbacks. The start and
 * birthday controls hand their input to the presenter, which then drives the screen through
 * callbacks. onMatchStarted resets a local tick counter, each onTimeOutTick advances it, and
 * onMatchResult or onMatchCancelled stop the presenter's timeout count. A result that carries a
 * user opens the searching screen through ARouter. The info line is rebuilt from the stored sign
 * and presenter.times, both when it loads and when the times refresh.
 */
package com.cb.match.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.prefs.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.BaseActivity
import com.cb.base.R
import com.cb.match.ConstellationPresenter
import storage.KeyValueStore
import toast.ToastHelper

/** The constellation match: the sign and today's matches left, the birthday, and a match that goes on to the search. */
@Route(path = "/match/constellation/activity")
class ConstellationActivity : BaseActivity<ConstellationPresenter, ConstellationPresenter.ConstellationView>(),
    ConstellationPresenter.ConstellationView {
    /**
     * Seconds counted in the current match. onMatchStarted sets it to 0, and onTimeOutTick
     * compares it with 16. Nothing else resets it, so after a cancel it keeps its last value until
     * the next start.
     */
    private var ticks = 0

    override fun getLayoutResId(): Int = R.layout.activity_match_constellation

    override fun createPresenter(): ConstellationPresenter = initPresenter(ConstellationPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.match_start).setOnClickListener { presenter.startConstellation(this) }
        findViewById<View>(R.id.match_birthday).setOnClickListener {
            // The picker opens on 1 January 2000. DatePickerDialog months are zero-based, so 0 is
            // January, and the month the listener passes to setBirthDay is zero-based as well.
            DatePickerDialog(this, { _, year, month, day -> presenter.setBirthDay(year, month, day) }, 2000, 0, 1).show()
        }
        findViewById<View>(R.id.match_guide).setOnClickListener { it.visibility = View.GONE }
    }

    override fun initData() {
        presenter.waitGirlLiveData.observe(this) { text(R.id.match_waiting).text = getString(R.string.match_girls_waiting, it) }
    }

    private fun text(id: Int) = findViewById<TextView>(id)

    override fun onDayBoxConfig(get: Boolean, text: String?) {
        text(R.id.match_day_box).text = text
    }

    /** Counts the match's 16 seconds; with no result by then the match is cancelled. */
    override fun onTimeOutTick() {
        text(R.id.match_state).text = getString(R.string.match_matching, ++ticks)
        // Example: the ticks show 1, 2 and so on up to 16, and the sixteenth one cancels the
        // match.
        if (ticks >= 16) onMatchCancelled()
    }

    override fun onInfoLoaded() {
        // The sign is read from the stored user data under "user_constellation", with 1 when it is
        // unset. The cast requires UserInfo's data to be a KeyValueStore and throws otherwise.
        val sign = (UserInfo.getInstance().data as KeyValueStore).getInt("user_constellation", 1)
        text(R.id.match_info).text = getString(R.string.match_constellation_info, sign, presenter.times)
    }

    /**
     * A refresh rebuilds the whole line, so the sign is read again with the new times.
     */
    override fun onTimesRefreshed() = onInfoLoaded()

    override fun onMatchStarted() {
        ticks = 0
        text(R.id.match_state).text = getString(R.string.match_matching, ticks)
    }

    /** A match found goes on to the search for a host of that sign. */
    override fun onMatchResult() {
        // With no matched user the result is ignored, and the timeout count keeps running.
        if (presenter.user == null) return
        presenter.stopTimeOutCount()
        text(R.id.match_state).text = null
        ARouter.getInstance().build("/match/searching/activity").navigation(this)
    }

    override fun onMatchCancelled() {
        presenter.stopTimeOutCount()
        text(R.id.match_state).setText(R.string.match_cancelled)
    }

    override fun onNoTimesLeft() = ToastHelper.getInstance().show(R.string.match_no_times)

    override fun onVideoCacheResult() {}

    override fun showGuideView() {
        findViewById<View>(R.id.match_guide).visibility = View.VISIBLE
    }
}
