/*
 * Turns an integer kind into one click action across home, chat, settings, sign, store and profile
 * screens, using the target passed at construction. Most kinds forward to a static handler. Kinds
 * 2 and 14 act inline: kind 2 switches the main layout to the mine tab, and kind 14 closes a
 * DayBoxDialog. Any kind outside 0..20, including negative values, goes to YxWebActivity's back
 * handler. That is the only fallback in these listeners that is not a SuperLikeDialog action.
 */
package app.click

import android.view.View
import com.cb.peachu.baseres.SuperLikeDialog
import com.cb.peachu.callkit.ui.VideoFinishActivity
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.home.activity.RankActivity
import com.cb.peachu.home.adapter.HotAnchorAdapterB
import com.cb.peachu.home.dialog.DynamicContentDialog
import com.cb.peachu.home.fragment.BHotFragment
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.cb.peachu.imkit.dialog.DoNotDisturbDialog
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.peachu.imkit.ui.MessageFragment
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.peachu.mine.activity.AboutActivity
import com.cb.peachu.mine.activity.SettingActivity
import com.cb.peachu.sign.DayBoxDialog
import com.cb.peachu.sign.LookAdGetCoinDialog
import com.cb.peachu.storeui.coin.CoinWillingnessDialog
import com.cb.peachu.storeui.coin.FirstChargeDialog
import com.cb.peachu.storeui.vip.VipPurchaseActivity
import com.cb.peachu.storeui.vip.VipTicketDialog
import com.cb.peachu.ugc.EditProfileActivity
import com.cb.router.provider.SignServiceProvider
import com.cb.yx.YxWebActivity
import com.net.httpworker.entity.AnchorBean

/**
 * 点击事件
 */
class HomeTabClickListener (val target: Any, val kind: Int) :
    View.OnClickListener {



    override fun onClick(v: View) {
        // The target's runtime type must match the cast for the chosen kind, or the click fails
        // with ClassCastException.
        when (kind) {
            0 ->  SuperLikeDialog.onCloseClick(target as SuperLikeDialog, v)
            1 ->  VideoFinishActivity.onCallAgainClick(target as VideoFinishActivity, v)
            // The navigator switches to the mine screen first, then tab index 2 is selected. With
            // a null navigator, only the tab changes.
            2 ->  (target as MainContentLayout).apply {
                navigator?.changeToMine()
                selectTab(2)
            }
            3 ->  RankActivity.onBackClick(target as RankActivity, v)
            // As in HomeClickListener kind 4, this target is the AnchorBean item rather than the
            // adapter.
            4 ->  HotAnchorAdapterB.onChatClick(target as AnchorBean, v)
            5 ->  DynamicContentDialog.onConfirmClick(target as DynamicContentDialog, v)
            6 ->  BHotFragment.onRankClick(target as BHotFragment, v)
            7 ->  ChattingAdapter.onGiftClick(target as ChattingAdapter, v)
            8 ->  DoNotDisturbDialog.onConfirmClick(target as DoNotDisturbDialog, v)
            9 ->  ChattingActivity.onCallClick(target as ChattingActivity, v)
            10 ->  MessageFragment.onNoticeClick(target as MessageFragment, v)
            11 ->  VideoRecommendActivity.onCallClick(target as VideoRecommendActivity, v)
            12 ->  AboutActivity.onBackClick(target as AboutActivity, v)
            13 ->  SettingActivity.onLogoutClick(target as SettingActivity, v)
            // The listener's onDismiss and onClose run before the provider dismisses the box. This
            // is the opposite order from CallAndDialogClickListener kind 10, so listener code sees
            // the box still registered.
            14 -> {
                (target as DayBoxDialog).apply {
                    listener?.onDismiss()
                    listener?.onClose()
                    SignServiceProvider.dismissDayBoxDialog()
                }
            }
            15 ->  LookAdGetCoinDialog.onCloseClick(target as LookAdGetCoinDialog, v)
            16 ->  CoinWillingnessDialog.onCloseClick(target as CoinWillingnessDialog, v)
            17 ->  FirstChargeDialog.onCloseClick(target as FirstChargeDialog, v)
            18 ->  VipPurchaseActivity.onBackClick(target as VipPurchaseActivity, v)
            19 ->  VipTicketDialog.onUseClick(target as VipTicketDialog, v)
            20 ->  EditProfileActivity.onSaveClick(target as EditProfileActivity, v)
            else ->  YxWebActivity.onBackClick(target as YxWebActivity, v)
        }
    }



}
