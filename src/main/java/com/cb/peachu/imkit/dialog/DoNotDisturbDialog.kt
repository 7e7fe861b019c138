/*
 * Confirm dialog that flips the persisted Do Not Disturb flag of the in-app message banner, with
 * its title worded for the change the tap would make.
 */
package com.cb.peachu.imkit.dialog

import app.click.HomeTabClickListener
import app.click.NavClickListener
import android.view.View
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.notification.MessageInAppManager

/** Asks before switching the in-app banner of new messages off (or back on). */
class DoNotDisturbDialog : ImConfirmDialog() {
    /**
     * Read when the view is set up: with the flag on, the title offers turning it off; otherwise
     * it offers turning it on.
     */
    override fun title(): String = getString(
        if (MessageInAppManager.doNotDisturb) R.string.im_do_not_disturb_off else R.string.im_do_not_disturb_on
    )

    override fun onConfirm() {
        MessageInAppManager.doNotDisturb = !MessageInAppManager.doNotDisturb
    }

    override fun cancelListener() = NavClickListener(this, 4)
    override fun confirmListener() = HomeTabClickListener(this, 8)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: DoNotDisturbDialog, v: View) = dialog.confirm()

        /** The cancel button. */
        @JvmStatic
        fun onViewClick(dialog: DoNotDisturbDialog, v: View) = dialog.onCancel(v)
    }
}
