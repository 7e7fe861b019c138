/*
 * Builds one centred text row per option, plus a cancel row, in a full-width white column shown at
 * the bottom of the screen. setOptions must be called before the view is built, since getRootView
 * reads the options only once.
 */
package com.library.common.base

import app.click.ActionClickListener
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A list of options at the bottom of the screen, with a cancel row last: a tap on an option reports
 * its index to the listener, and any tap closes the dialog.
 */
open class BottomOptionDialog : BaseCenterDialog() {
    private var options: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    fun setOptions(options: List<String>, listener: (Int) -> Unit) {
        this.options = options
        this.listener = listener
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(0xFFFFFFFF.toInt())
        (options + inflater.context.getString(android.R.string.cancel)).forEachIndexed { index, text ->
            val row = TextView(inflater.context)
            row.text = text
            row.gravity = Gravity.CENTER
            row.setPadding(0, 36, 0, 36)
            // Option rows carry their index and the cancel row carries null: with options A and B,
            // the rows are tagged 0, 1 and null.
            row.tag = if (index < options.size) index else null
            row.setOnClickListener(ActionClickListener(this, 22))
            layout.addView(row)
        }
        return layout
    }

    override fun initView(view: View?) {}

    override fun initData() {}

    override fun parseBundle(bundle: Bundle?) {}

    /**
     * MATCH_PARENT is -1, which size keeps as the full width.
     */
    override fun setDialogWidthRate(): Float = ViewGroup.LayoutParams.MATCH_PARENT.toFloat()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    companion object {
        @JvmStatic
        fun onViewClick(dialog: BottomOptionDialog, v: View) {
            (v.tag as? Int)?.let { dialog.listener?.invoke(it) }
            dialog.dismissDialog()
        }
    }
}
