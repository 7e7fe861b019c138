/*
 * Confirm dialog whose confirm clears every stored conversation of the logged-in user's id through
 * the conversation service. Its buttons use click-listener objects built from the dialog, and the
 * companion's static functions forward a click to confirm or onCancel.
 */
package com.cb.peachu.imkit.dialog

import app.click.MultiClickListener
import app.click.ActionClickListener
import android.view.View
import app.prefs.UserInfo
import com.cb.peachu.imkit.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService

/** Asks before deleting all of the user's conversations. */
class ClearConversationDialog : ImConfirmDialog() {
    override fun title(): String = getString(R.string.im_clear_title)

    /**
     * Runs inside confirm(), before the dialog is dismissed.
     */
    override fun onConfirm() =
        IMCore.getService(ConversationService::class.java).clearConversations(UserInfo.getInstance().id)

    override fun cancelListener() = ActionClickListener(this, 9)
    override fun confirmListener() = MultiClickListener(this, 6)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: ClearConversationDialog, v: View) = dialog.confirm()

        /** The cancel button. */
        @JvmStatic
        fun onViewClick(dialog: ClearConversationDialog, v: View) = dialog.onCancel(v)
    }
}
