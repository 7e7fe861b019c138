/*
 * Shows the day box's state from its arguments. parseBundle stores whether the box can be opened,
 * the seconds left, the whole wait and the prize names. initData turns these into the time text, a
 * progress bar, the prize line and the button label. getRootView must set root before initView and
 * initData run, and the close and main buttons go through click listeners that are given the
 * dialog and a number.
 */
package com.cb.peachu.sign

import app.click.ActionClickListener
import app.click.HomeClickListener
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.cb.peachu.R
import com.cb.router.provider.SignServiceProvider
import com.library.common.base.BaseCenterDialog

/**
 * The day (treasure) box: its prizes, and either the time left until it opens (of the whole wait)
 * or that it can be opened now. The button and the close report to the listener.
 */
class DayBoxDialog : BaseCenterDialog() {
    /**
     * The Listener methods have empty defaults, so callers override only those they need.
     */
    var listener: Listener? = null
    private var canReceive = false
    private var time = 0L
    private var maxTime = 0L
    private var prizes: List<String> = emptyList()

    interface Listener {
        fun onButtonClick() {}
        fun onDismiss() {}
        fun onClose() {}
    }

    override fun parseBundle(bundle: Bundle?) {
        // A null bundle or a missing key gives false, 0 or an empty list.
        canReceive = bundle?.getBoolean("canReceive") ?: false
        time = bundle?.getLong("time") ?: 0L
        maxTime = bundle?.getLong("maxTime") ?: 0L
        prizes = bundle?.getStringArrayList("prizes") ?: emptyList()
    }

    private lateinit var root: View

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        root = inflater.inflate(R.layout.dialog_day_box, container, false)
        return root
    }

    override fun initView(view: View?) {
        // Taps outside the box do not cancel it.
        dialogCanceledOnTouchOutside = false
        root.findViewById<View>(R.id.iv_close).setOnClickListener(HomeClickListener(this, 12))
        root.findViewById<View>(R.id.btn_day_box).setOnClickListener(ActionClickListener(this, 15))
    }

    override fun initData() {
        root.findViewById<TextView>(R.id.tv_day_box_time).text =
            if (canReceive) getString(R.string.day_box_ready)
            else getString(R.string.day_box_time_left, DateUtils.formatElapsedTime(time))
        root.findViewById<ProgressBar>(R.id.pb_day_box).apply {
            max = maxTime.toInt()
            // The bar shows the time already waited: a maxTime of 3600 and a time of 900 give 2700
            // of 3600.
            progress = (maxTime - time).toInt()
        }
        root.findViewById<TextView>(R.id.tv_day_box_prizes).text =
            getString(R.string.day_box_prizes, prizes.joinToString(" · "))
        root.findViewById<TextView>(R.id.btn_day_box)
            .setText(if (canReceive) R.string.day_box_open else android.R.string.ok)
    }

    companion object {
        /** The close: tells the listener, then the provider dismisses the box. */
        @JvmStatic
        fun closeBox(dialog: DayBoxDialog) {
            // onDismiss runs, then onClose, and then the provider is asked to close the box. This
            // method does not dismiss the dialog itself.
            dialog.listener?.onDismiss()
            dialog.listener?.onClose()
            SignServiceProvider.dismissDayBoxDialog()
        }
    }
}
