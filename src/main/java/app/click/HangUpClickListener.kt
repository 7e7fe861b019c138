/*
 * Handles three kinds of click by type. In a call screen, type 0 hides the call controls and shows
 * a hang-up confirmation dialog. The dialog is built from a Bundle of message, cancel text and
 * confirm text, and a CallingHangUpConfirmListener receives its button clicks. Nothing happens
 * while the activity's isEnable is false. Type 1 forwards to the recommend banner item handler,
 * and every other type goes to the rank header's third-rank handler.
 */
package app.click

import android.os.Bundle
import android.view.View
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.home.adapter.HotAnchorAdapter
import com.cb.peachu.home.adapter.BindRecommendBannerClick
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.yx.Banner

/**
 * Click handler chosen by type; for type 0, target is the call activity and argument the calling
 * holder.
 */
class HangUpClickListener(val target:Any?, val argument:Any?, val type:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val self = target as CallActivity
                val holder = argument as CallActivity.CallingHolder
                if (self.isEnable) {
                    val context = v!!.context
                    // Controls are hidden before the dialog is built, so the dialog appears over a
                    // screen without them.
                    holder.hideControls()
                    val confirmText = context.getString(R.string.hang_up)
                    val message = context.getString(R.string.hang_up_tip)
                    val listener = CallingHangUpConfirmListener(holder.getActivity())
                    val dialog = AppAlertDialog()
                    dialog.setOnButtonClickListener(listener)
                    val bundle = Bundle()
                    bundle.putString("message", message)
                    bundle.putString("cancelText", "")
                    bundle.putString("confirmText", confirmText)
                    dialog.showDialog(context, bundle)
                }
            }

            1 -> {
                // Unlike the other branches, this one takes the banner as target and the adapter
                // as argument.
                BindRecommendBannerClick.onBannerItemClick(target as Banner, argument as HotAnchorAdapter, v)
            }

            else -> {
                RankHeaderAdapter.onThirdRankClick(target as RankHeaderAdapter, argument as RankData, v)
            }
        }

    }
}
