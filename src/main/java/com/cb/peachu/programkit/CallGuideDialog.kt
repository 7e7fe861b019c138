/*
 * Offers a call to one host. The button goes through a click listener that is given the dialog and
 * a number. onCallClick closes the dialog, then asks the calling provider to call hostId with the
 * tag call_guide.
 */
package com.cb.peachu.programkit

import app.click.MultiClickListener
import android.content.Context
import android.view.View
import com.cb.peachu.R
import com.cb.router.provider.CallingServiceProvider

/** Invites the user to call a host (hostId); the button places the call. */
class CallGuideDialog(context: Context, private val hostId: String?) :
    GuideDialog(context, context.getString(R.string.call_guide_text), context.getString(R.string.call_guide_call)) {
    init {
        setOnButtonClick(MultiClickListener(this, 8))
    }

    companion object {
        @JvmStatic
        fun onCallClick(dialog: CallGuideDialog, v: View) {
            dialog.dismiss()
            CallingServiceProvider.call("call_guide", dialog.hostId)
        }
    }
}
