/*
 * Works like the calling-stage hang-up listener but for the dialing stage. Type 0 shows the same
 * confirmation dialog with a DialingHangUpConfirmListener and does not call hideControls. Type 1
 * forwards to the gift dialog's confirm text handler, and every other type goes to the rank
 * header's fourth-rank handler.
 */
package app.click

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.giftkit.GiftDialog
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.net.httpworker.entity.RankData

/**
 * Click handler chosen by type; for type 0, argument is the dialing holder rather than the calling
 * holder.
 */
class HangUpConfirmClickListener(val target:Any?, val argument:Any?, val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val self = target as CallActivity
                val holder = argument as CallActivity.DialingHolder
                // While isEnable is false the click is ignored and no dialog is built.
                if (self.isEnable) {
                    val context = v!!.context
                    val confirmText = context.getString(R.string.hang_up)
                    val message = context.getString(R.string.hang_up_tip)
                    val listener = DialingHangUpConfirmListener(holder.getActivity())
                    val dialog = AppAlertDialog()
                    dialog.setOnButtonClickListener(listener)
                    // The three keys and strings match those in HangUpClickListener, so both
                    // stages show the same dialog text.
                    val bundle = Bundle()
                    bundle.putString("message", message)
                    bundle.putString("cancelText", "")
                    bundle.putString("confirmText", confirmText)
                    dialog.showDialog(context, bundle)
                }
            }

            1 -> {
                GiftDialog.onConfirmTextClick(target as GiftDialog, argument as TextView, v)
            }

            else -> {
                RankHeaderAdapter.onFourthRankClick(target as RankHeaderAdapter, argument as RankData, v)
            }
        }

    }
}
