/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the action by the
 * integer kind given at construction. The target must be an instance of whatever type that kind
 * casts it to; otherwise the cast throws ClassCastException when the click arrives. Most kinds
 * forward the target and the clicked view to a static handler. Kind 1 runs an answer-call sequence
 * inline, and kind 10 closes a DayBoxDialog inline. Any kind outside 0..15 ends up at the
 * SuperLikeDialog close handler.
 */
package app.click

import android.view.View
import com.cb.call.R
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.home.activity.ImgPreviewActivity
import com.cb.peachu.home.fragment.HotFragment
import com.cb.peachu.imkit.adapter.VideoRecommendAdapter
import com.cb.peachu.imkit.ui.LikeMeFragment
import com.cb.peachu.login.LoginActivity
import com.cb.peachu.mine.MineFragment
import com.cb.peachu.mine.activity.SettingActivity
import com.cb.peachu.mine.dialog.BindInvitedCodeDialog
import com.cb.peachu.sign.DayBoxDialog
import com.cb.peachu.storeui.PayResultDialog
import com.cb.peachu.storeui.card.PayInsufficientDialog
import com.cb.peachu.storeui.pay.PaymentActivity
import com.cb.peachu.storeui.vip.VipTicketActivity
import com.cb.peachu.ugc.ProfileActivity
import com.cb.router.provider.SignServiceProvider
import com.cb.peachu.baseres.SuperLikeDialog
import network.RequestParams
import observer.AcceptCallObserver

/**
 * 点击事件
 */
class CallAndDialogClickListener (val target: Any, val kind: Int) :
    View.OnClickListener {



    override fun onClick(v: View) {
        // The kind is fixed per instance, so one listener object always triggers the same branch.
        when (kind) {
            0 ->  AppAlertDialog.onCancelClick(target as AppAlertDialog, v)
            // Answer-call path: if isEnable is false, the click is ignored. Otherwise it calls
            // aboutCallBtn(false) and sets the pay source, then hands control to the call manager
            // singleton.
            1 ->  (target as CallActivity).apply {
                if (!isEnable)
                    return@apply
                aboutCallBtn(false)
                setPaySource("accept_call")

                // Inside this nested apply, unqualified names resolve to CommonCallManager members
                // first, so return@apply leaves only this inner block.
                CommonCallManager.getInstance().apply {
                    // A strategy call skips every channel and busy check below. It disposes the
                    // pending "story_user_not_operation" subscription, if there is one, before
                    // calling the target user.
                    if (isCallFromStrategy) {
                        storyDisposableMap.get("story_user_not_operation")?.dispose()
                        callMemberId(targetUserId, "strategy_call")
                    } else {
                        val callInfo = channel
                        // An empty or null channel stops the accept. The queued call message is
                        // removed and the tip music and vibration are stopped, and no request is
                        // sent.
                        if (callInfo.isNullOrEmpty()) {
                            removeCallMessage()
                            stopTipMusicAndVibrate("agreeCall(),channel is null", false)
                            return@apply
                        }

                        // While another request is in flight, a toast is shown and
                        // aboutCallBtn(true) is called, so the user can press again later.
                        if (isRequesting()) {
                            val toastMsg = context.getString(R.string.not_answer)
                            toast(toastMsg)
                            callViewCallback?.aboutCallBtn(true)
                            return@apply
                        }

                        // Busy status is judged from the current value of the waiting-call user
                        // list. Like the in-flight case, it calls aboutCallBtn(true) and returns.
                        if (isUserInBusyStatus(waitCallUserListLiveData.value)) {
                            callViewCallback?.aboutCallBtn(true)
                            return@apply
                        }

                        val model = callModel
                        // channel is read again here. It passed the empty check above, so
                        // "channel_name" carries a non-empty value.
                        val channelName = channel
                        val observer = AcceptCallObserver(this)
                        val params = RequestParams()
                        params.put("channel_name", channelName)
                        // The start-call request is tied to the model's compositeDisposable. Its
                        // result goes to AcceptCallObserver, which is built with the call manager.
                        model.request(model.api.startCall(params.build()), model.compositeDisposable, observer)
                    }
                }
            }
            2 ->  ImgPreviewActivity.onMoreClick(target as ImgPreviewActivity, v)
            3 ->  HotFragment.onRefreshClick(target as HotFragment, v)
            4 ->  VideoRecommendAdapter.onItemClick(target as VideoRecommendAdapter, v)
            5 ->  LikeMeFragment.onUnlockClick(target as LikeMeFragment, v)
            6 ->  LoginActivity.onLoginClick(target as LoginActivity, v)
            7 ->  MineFragment.onSettingClick(target as MineFragment, v)
            8 ->  SettingActivity.onBackClick(target as SettingActivity, v)
            9 ->  BindInvitedCodeDialog.onConfirmClick(target as BindInvitedCodeDialog, v)
            10 -> {
                (target as DayBoxDialog).apply {
                    // The provider dismisses the box first, and only then are the listener's
                    // onDismiss and onClose called, in that order. HomeTabClickListener kind 14
                    // uses the reverse order.
                    SignServiceProvider.dismissDayBoxDialog()
                    listener?.onDismiss()
                    listener?.onClose()
                }
            }
            11 -> PayResultDialog.onCloseClick(target as PayResultDialog, v)
            12 ->  PayInsufficientDialog.onCloseClick(target as PayInsufficientDialog, v)
            13 ->  PaymentActivity.onPayClick(target as PaymentActivity, v)
            14 ->  VipTicketActivity.onBackClick(target as VipTicketActivity, v)
            15 ->  ProfileActivity.onCallClick(target as ProfileActivity, v)
            else ->  SuperLikeDialog.onCloseClick(target as SuperLikeDialog, v)
        }
    }



}
