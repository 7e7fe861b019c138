/*
 * A GuideDialog that shows the block tip text with an OK button. The button gets a
 * MultiClickListener built with this dialog. Both companion handlers dismiss the dialog they are
 * given, whichever view was tapped.
 */
package com.cb.peachu.ugc

import app.click.MultiClickListener
import android.content.Context
import android.view.View
import com.cb.peachu.R
import com.cb.peachu.programkit.GuideDialog

/** Tells the user that this user is blocked; the button closes it. */
class BlockTipDialog(context: Context) :
    GuideDialog(context, context.getString(R.string.block_tip_text), context.getString(android.R.string.ok)) {
    init {
        // Set in init, so the button is wired as soon as the dialog is constructed.
        setOnButtonClick(MultiClickListener(this, 14))
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: BlockTipDialog, v: View) = dialog.dismiss()

        @JvmStatic
        fun onViewClick(dialog: BlockTipDialog, v: View) = dialog.dismiss()
    }
}
