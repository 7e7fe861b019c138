/*
 * Handles clicks by type. Type 0 toggles the local camera in a call and uses the view's selected
 * flag as the state, where selected means the camera is off. It mutes or unmutes the local video
 * through the RTC engine, adjusts the local preview, and in a video call sends a text about the
 * new state to the anchor. Other types forward to static gift, rank and chat handlers.
 */
package app.click

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import entity.ChatMessage
import com.cb.call.CallManager
import com.cb.call.presenter.CallPresenter
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.databinding.LayoutCallingBinding
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.giftkit.GiftDialog
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.cb.rtc.RtcManager
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.net.httpworker.entity.RankData

/**
 * Click handler chosen by type; target and argument must match the classes cast in the chosen
 * branch.
 */
class CameraToggleClickListener(val target:Any?, val argument:Any?, val type:Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0 -> {
                val holder = target as CallActivity.CallingHolder
                val self = argument as CallActivity
                val anchorId = CommonCallManager.getInstance().getAnchorId()
                // Flipping the flag first makes isSelected describe the new state, which every
                // later step in this branch reads.
                v.setSelected(!v.isSelected)
                if (v.isSelected) {
                    // Stop sending the local video and drop the extra preview view
                    val rtcManager = RtcManager.getInstance()
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(true)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // A missing binding or layout ends onClick here. By then the flag and the mute
                    // state have already changed, but the message has not been sent.
                    val binding: LayoutCallingBinding = holder.binding ?: return
                    val localViewLayout: ViewGroup = binding.localViewLayout ?: return
                    localViewLayout.getChildCount()
                    val childCount = holder.binding?.localViewLayout?.getChildCount()
                    // Only a third child is removed, so the first two children of the layout stay
                    // in place.
                    if (childCount!! > 2) {
                        holder.binding?.localViewLayout?.removeViewAt(2)
                    }
                } else {
                    // Resume the local video and set the local view up again
                    val callManager: CallManager = CommonCallManager.getInstance()
                    val rtcManager = RtcManager.getInstance()
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(false)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // The local uid is the caller id when this side placed the call, otherwise the
                    // callee id.
                    val uid = if (callManager.isCaller()) callManager.getCallerId() else callManager.getCalleeId()
                    callManager.callViewCallback?.setupLocalView(uid!!.toInt())
                }
                val msg =
                    if (v.isSelected) self.getString(R.string.user_close_camera) else self.getString(
                        R.string.user_open_camera
                    )
                // In a call that is not a video call, the camera state still changes but no
                // message is sent.
                if (CommonCallManager.getInstance().isVideoCall()) {
                    val presenter: CallPresenter? = self.getPresenter()
                    presenter?.sendToastMessageText(msg, anchorId)
                }
            }
            1 -> {
                GiftDialog.onSelectTextClick((target as GiftDialog), (argument as TextView), v)
            }
            2 -> {
                RankHeaderAdapter.onSecondRankClick(target as RankHeaderAdapter, argument as RankData, v)
            }
            3 -> {
                ChattingAdapter.onMessageClick(target as ChattingAdapter, argument as ChatMessage, v)
            }
            else -> {
                // Every type other than 0 to 3, negative values included, reaches this branch.
                ChattingAdapter.onPayActivityClick(target as ChattingAdapter, argument as OfficialPayActivityMessage, v)
            }
        }
    }
}
