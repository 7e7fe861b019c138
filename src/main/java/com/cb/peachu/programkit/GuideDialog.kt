/*
 * Builds a dialog in code: a vertical layout with the message text above the button text, padded
 * in pixels. message and button are public, so subclasses can change their text or behavior after
 * construction.
 */
package com.cb.peachu.programkit

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A small dialog: a text and one button below it. */
open class GuideDialog(context: Context, text: CharSequence, buttonText: CharSequence) : Dialog(context) {
    val message = TextView(context).apply { this.text = text; setPadding(48, 48, 48, 24) }
    val button = TextView(context).apply { this.text = buttonText; setPadding(48, 24, 48, 48) }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(button)
        })
    }

    /**
     * Replaces any earlier click listener on the button.
     */
    fun setOnButtonClick(listener: View.OnClickListener) = button.setOnClickListener(listener)
}
