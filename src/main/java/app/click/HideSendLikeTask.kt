package app.click

import android.view.View
import com.cb.peachu.callkit.ui.CallActivity

/** Deferred call-screen steps, chosen by kind; 4 hides the "sent you a like" banner. */
class HideSendLikeTask(private val holder: CallActivity.CallingHolder, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) holder.binding?.sendLikeLayout?.visibility = View.GONE
    }
}
