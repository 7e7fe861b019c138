/*
 * Opens a new GiftDialog over the given context, handing it the call's gift listener.
 */
package com.cb.router.provider

import android.content.Context
import com.cb.peachu.callkit.ui.CallGiftListener
import com.cb.peachu.giftkit.GiftDialog

/** The gift picker of a call. */
object GiftServiceProvider {
    @JvmStatic
    fun showGiftDialog(context: Context, listener: CallGiftListener) = GiftDialog(context, listener).show()
}
