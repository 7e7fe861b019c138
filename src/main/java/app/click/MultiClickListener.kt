/*
 * Uses the integer kind fixed at construction to pick one click action on the target object,
 * mostly by forwarding target and view to a static handler. Kind 1 toggles the calling screen's
 * microphone inline: the RTC engine is updated from the button's current activated state, then
 * that state is flipped. Kind 18 forwards to a generic ClickAction. Any kind outside 0..18 calls
 * SuperLikeDialog's send handler.
 */
package app.click

import android.util.Log
import android.view.View
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.giftkit.GiftDialog
import com.cb.peachu.home.activity.ImgPreviewActivity
import com.cb.peachu.home.fragment.HotFragment
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.cb.peachu.imkit.dialog.ClearConversationDialog
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.peachu.programkit.CallGuideDialog
import com.cb.peachu.storeui.PayResultDialog
import com.cb.peachu.storeui.card.PayInsufficientDialog
import com.cb.peachu.storeui.coin.CoinChargeDialog
import com.cb.peachu.storeui.pay.PaymentActivity
import com.cb.peachu.storeui.vip.VipTicketDialog
import com.cb.peachu.ugc.BlockTipDialog
import com.cb.peachu.ugc.ProfileActivity
import com.cb.peachu.ugc.ReportDialog
import com.cb.rtc.RtcManager
import com.cb.yx.YxListActivity
import click.ClickAction
import com.cb.peachu.baseres.SuperLikeDialog

/**
 * 点击事件
 */
class  MultiClickListener (val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 ->  AppAlertDialog.onConfirmClick(target as AppAlertDialog, v)
            // The target is the inner CallingHolder, not the CallActivity. If binding or flMike is
            // null, the click does nothing.
            1 -> (target as CallActivity.CallingHolder).apply {
                binding?.flMike?.let {
                    // The activated state before the click becomes the mute flag. For example,
                    // activated true calls muteLocalAudioStream(true) and then sets activated to
                    // false; the next click unmutes and sets it back to true.
                    val select: Boolean = it.isActivated
                    val manager = RtcManager.getInstance()
                    // When the engine is not initialised, only an error is logged. The button
                    // state still flips below, so the button can disagree with the actual audio
                    // state.
                    if (manager.isInit) {
                        manager.rtcEngine?.muteLocalAudioStream(select)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    binding?.flMike?.isActivated = select.not()
                }
            }
            2 ->  GiftDialog.onSendClick(target as GiftDialog, v)
            3 ->  ImgPreviewActivity.onBackClick(target as ImgPreviewActivity, v)
            4 ->  HotFragment.onFilterClick(target as HotFragment, v)
            5 ->  ChattingAdapter.onAvatarClick(target as ChattingAdapter, v)
            6 ->  ClearConversationDialog.onConfirmClick(target as ClearConversationDialog, v)
            7 ->  VideoRecommendActivity.onBackClick(target as VideoRecommendActivity, v)
            8 ->  CallGuideDialog.onCallClick(target as CallGuideDialog, v)
            9 ->  PayResultDialog.onConfirmClick(target as PayResultDialog, v)
            10 ->  PayInsufficientDialog.onRechargeClick(target as PayInsufficientDialog, v)
            11 ->  CoinChargeDialog.onCloseClick(target as CoinChargeDialog, v)
            12 ->  PaymentActivity.onBackClick(target as PaymentActivity, v)
            13 ->  VipTicketDialog.onCloseClick(target as VipTicketDialog, v)
            14 ->  BlockTipDialog.onConfirmClick(target as BlockTipDialog, v)
            15 ->  ProfileActivity.onBackClick(target as ProfileActivity, v)
            16 ->  ReportDialog.onSubmitClick(target as ReportDialog, v)
            17 ->  YxListActivity.onBackClick(target as YxListActivity, v)
            // ClickAction targets let callers supply behaviour without adding a new kind number.
            18 ->  ClickAction.run(target as ClickAction, v)
            else ->  SuperLikeDialog.onSendClick(target as SuperLikeDialog, v)

        }
    }

}
