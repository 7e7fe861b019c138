/*
 * Maps an integer kind to a click action for home, message, sign, store and profile screens, with
 * the target object supplied at construction. Most branches pass the target and view to a static
 * handler on the matching class. Kind 2 switches the main layout to the message tab inline.
 */
package app.click

import android.view.View
import com.cb.peachu.baseres.SuperLikeDialog
import com.cb.peachu.callkit.ui.VideoFinishActivity
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.home.activity.ImgPreviewActivity
import com.cb.peachu.home.adapter.HotAnchorAdapterB
import com.cb.peachu.home.dialog.DynamicContentDialog
import com.cb.peachu.home.fragment.BHotFragment
import com.cb.peachu.home.fragment.HotFragment
import com.cb.peachu.imkit.adapter.ConversationHeaderAdapter
import com.cb.peachu.imkit.databinding.ActivityVideoRecommendBinding
import com.cb.peachu.imkit.dialog.NonPayingUserDialog
import com.cb.peachu.imkit.ui.MessageFragment
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.peachu.sign.DayBoxDialog
import com.cb.peachu.sign.LookAdGetCoinDialog
import com.cb.peachu.storeui.coin.CoinWillingnessDialog
import com.cb.peachu.storeui.coin.FirstChargeDialog
import com.cb.peachu.ugc.EditProfileActivity
import com.cb.peachu.ugc.ProfileActivity
import com.cb.yx.YxListActivity
import com.net.httpworker.entity.AnchorBean

/**
 * 点击事件
 */
class HomeClickListener (val target: Any, val kind: Int) :
    View.OnClickListener {

    /**
     * The target must match the cast for its kind. Any kind outside 0..18 falls through to
     * SuperLikeDialog.onCloseClick.
     */
    override fun onClick(v: View) {
        // The same kind number means different actions in the other listener classes of this
        // package, so a kind value is only meaningful together with the listener class that
        // receives it.
        when (kind) {
            0 ->  SuperLikeDialog.onSendClick(target as SuperLikeDialog, v)
            1 ->  VideoFinishActivity.onCloseClick(target as VideoFinishActivity, v)
            // The navigator is told to show messages before tab index 1 is selected. If navigator
            // is null, only the tab selection happens.
            2 ->  (target as MainContentLayout).apply {
                navigator?.changeToMessage()
                selectTab(1)
            }
            3 ->  ImgPreviewActivity.onSaveClick(target as ImgPreviewActivity, v)
            // The target here is the AnchorBean data item, not the adapter, so the caller must
            // pass the bound item.
            4 ->  HotAnchorAdapterB.onCallClick(target as AnchorBean, v)
            5 ->  DynamicContentDialog.onCloseClick(target as DynamicContentDialog, v)
            6 ->  BHotFragment.onFilterClick(target as BHotFragment, v)
            7 ->  HotFragment.onRankClick(target as HotFragment, v)
            8 ->  ConversationHeaderAdapter.onHeaderClick(target as ConversationHeaderAdapter, v)
            9 ->  NonPayingUserDialog.onConfirmClick(target as NonPayingUserDialog, v)
            10 ->  MessageFragment.onClearClick(target as MessageFragment, v)
            // This handler takes the view binding as its target, not the activity itself.
            11 ->  VideoRecommendActivity.onMuteClick(target as ActivityVideoRecommendBinding, v)
            // This is the only branch that does not pass the clicked view on to the handler.
            12 ->  DayBoxDialog.closeBox(target as DayBoxDialog)
            13 ->  LookAdGetCoinDialog.onWatchAdClick(target as LookAdGetCoinDialog, v)
            14 ->  CoinWillingnessDialog.onConfirmClick(target as CoinWillingnessDialog, v)
            15 ->  FirstChargeDialog.onBuyClick(target as FirstChargeDialog, v)
            16 ->  EditProfileActivity.onBackClick(target as EditProfileActivity, v)
            17 ->  ProfileActivity.onChatClick(target as ProfileActivity, v)
            // Kind 18 is the highest listed; 19 or any negative value reaches the else branch.
            18 ->  YxListActivity.onRefreshClick(target as YxListActivity, v)
            else ->  SuperLikeDialog.onCloseClick(target as SuperLikeDialog, v)
        }
    }

}
