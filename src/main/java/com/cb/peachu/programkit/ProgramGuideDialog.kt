/*
 * Shows the program guide text with an OK button. The button goes through a click listener that is
 * given the dialog and a number, and onViewClick simply dismisses the dialog.
 */
package com.cb.peachu.programkit

import app.click.ActionClickListener
import android.content.Context
import android.view.View
import com.cb.peachu.R

/** Shows how the video programs work; the button closes it. */
class ProgramGuideDialog(context: Context) :
    GuideDialog(context, context.getString(R.string.program_guide_text), context.getString(android.R.string.ok)) {
    init {
        setOnButtonClick(ActionClickListener(this, 14))
    }

    companion object {
        @JvmStatic
        fun onViewClick(dialog: ProgramGuideDialog, v: View) = dialog.dismiss()
    }
}
