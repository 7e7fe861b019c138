package com.cb.peachu.imkit.dialog

import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.notification.MessageInAppManager

/** Asks before switching the in-app banner of new messages off (or back on). */
class DoNotDisturbDialog : ImConfirmDialog() {
    override fun title(): String = getString(
        if (MessageInAppManager.doNotDisturb) R.string.im_do_not_disturb_off else R.string.im_do_not_disturb_on
    )

    override fun onConfirm() {
        MessageInAppManager.doNotDisturb = !MessageInAppManager.doNotDisturb
    }
}
