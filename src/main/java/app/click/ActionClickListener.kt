/*
 * Routes a view click to one of many screen, adapter or dialog handlers, picked by the integer
 * code given at construction, so that one listener class can serve many views. Most branches call
 * a handler on the target's class and pass it the target and the clicked view. A few branches act
 * on the target directly. Each instance keeps its target and code for its whole life and holds no
 * other state.
 */
package app.click

import android.view.View
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.callkit.ui.VideoFinishActivity
import com.cb.peachu.favlan.LanguageActivity
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.home.fragment.BHotFragment
import com.cb.peachu.home.fragment.HotFragment
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.cb.peachu.imkit.adapter.ConversationHeaderAdapter
import com.cb.peachu.imkit.dialog.ClearConversationDialog
import com.cb.peachu.imkit.dialog.NonPayingUserDialog
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.peachu.imkit.ui.VideoRecommendActivity
import com.cb.peachu.mine.MineFragment
import com.cb.peachu.programkit.ProgramGuideDialog
import com.cb.peachu.sign.DayBoxDialog
import com.cb.peachu.storeui.PayResultDialog
import com.cb.peachu.storeui.card.PayInsufficientDialog
import com.cb.peachu.storeui.vip.VipChargeDialog
import com.cb.peachu.ugc.BlockTipDialog
import com.cb.peachu.ugc.ProfileActivity
import com.cb.router.provider.SignServiceProvider
import com.cb.yx.YxListActivity
import com.library.common.base.BottomOptionDialog
import com.cb.peachu.baseres.SuperLikeDialog

/**
 * The action code selects the branch and fixes target's type; a target of any other type throws
 * ClassCastException. Codes 0 to 22 are named, and every other value is treated as a
 * SuperLikeDialog.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val action: Int): View.OnClickListener
{
	// Runs exactly one branch per click. Codes 0, 3 and 15 never use v; every other branch
	// forwards it.
	override fun onClick(v: View)
	{
		when(action) {
			// Code 0 shows the calling holder's popup and does nothing else.
			0  -> (target as CallActivity.CallingHolder).popup().show()
			1  -> VideoFinishActivity.onViewClick(target as VideoFinishActivity, v)
			2  -> LanguageActivity.onViewClick(target as LanguageActivity, v)
			// Code 3 calls changeToHome only when homeListener is set, but selectTab(0) runs in
			// either case.
			3  -> (target as MainContentLayout).apply {
				homeListener?.changeToHome()
				selectTab(0)
			}
			4  -> BHotFragment.onActionClick(target as BHotFragment, v)
			5  -> HotFragment.onDayBoxStatusClick(target as HotFragment, v)
			// Code 6 is the only branch whose target is a plain String rather than a screen or
			// dialog object.
			6  -> ChattingAdapter.onTextClick(target as String, v)
			7  -> ChattingAdapter.onViewClick(target as ChattingAdapter, v)
			8  -> ConversationHeaderAdapter.onViewClick(target as ConversationHeaderAdapter, v)
			9  -> ClearConversationDialog.onViewClick(target as ClearConversationDialog, v)
			10 -> NonPayingUserDialog.onViewClick(target as NonPayingUserDialog, v)
			11 -> ChattingActivity.onActionClick(target as ChattingActivity, v)
			12 -> VideoRecommendActivity.onHistoryClick(target as VideoRecommendActivity, v)
			13 -> MineFragment.onChatCardClick(target as MineFragment, v)
			14 -> ProgramGuideDialog.onViewClick(target as ProgramGuideDialog, v)
			// Code 15 calls onButtonClick and then onClose on the dialog's listener, skipping both
			// when the listener is null. The dismiss request to SignServiceProvider runs
			// unconditionally afterwards.
			15 -> {
				val dialog = target as DayBoxDialog
				dialog.listener?.onButtonClick()
				dialog.listener?.onClose()
				SignServiceProvider.dismissDayBoxDialog()
			}
			16 -> PayResultDialog.onViewClick(target as PayResultDialog, v)
			17 -> PayInsufficientDialog.onViewClick(target as PayInsufficientDialog, v)
			18 -> VipChargeDialog.onViewClick(target as VipChargeDialog, v)
			19 -> BlockTipDialog.onViewClick(target as BlockTipDialog, v)
			20 -> ProfileActivity.onViewClick(target as ProfileActivity, v)
			21 -> YxListActivity.onCoinChargeClick(target as YxListActivity, v)
			22 -> BottomOptionDialog.onViewClick(target as BottomOptionDialog, v)
			else -> SuperLikeDialog.onViewClick(target as SuperLikeDialog, v)
		}
	}
}
