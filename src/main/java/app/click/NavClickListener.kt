/*
 * Routes one view click to a screen-specific handler chosen by an integer action code fixed at
 * construction. Each branch casts the stored target to the type its code expects and passes it,
 * with the clicked view, to a static handler on that type. Code 0 instead handles a call-screen
 * report inline. Target and action are the only state, so a given listener always runs the same
 * branch.
 */
package app.click

import android.view.View
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.home.activity.AnchorHomeActivity
import com.cb.peachu.home.dialog.LanguageFilterPopupA
import com.cb.peachu.home.fragment.BHotFragment
import com.cb.peachu.imkit.dialog.DoNotDisturbDialog
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.peachu.imkit.ui.ConversationFragment
import com.cb.peachu.mine.activity.SettingActivity
import com.cb.peachu.storeui.card.CardRewardsDialog
import com.cb.peachu.storeui.coin.VipChargeWillingnessDialog
import com.cb.peachu.ugc.EditProfileActivity
import com.cb.router.provider.UGCServiceProvider
import click.ClickAction
import com.sysaza.web.WebActivity

/**
 * The action code picks the branch and fixes target's type, with casts that throw on a mismatch.
 * Every code above 11 is treated as a WebActivity.
 */
class NavClickListener(@JvmField val target: Any, @JvmField val action: Int): View.OnClickListener
{
	override fun onClick(v: View)
	{
		// Negative codes also fall through to the else branch, not only codes above 11.
		when(action) {
			0  -> {
				(target as CallActivity.CallingHolder).onReportClicked()
				// The holder is notified first, then the pre-report dialog opens for the current
				// call target. Its id is passed as a string, along with the constant 3.
				val targetId = CommonCallManager.getInstance().getTargetId()
				UGCServiceProvider.showPreReportDia(v.context, 3, targetId.toString())
			}
			1  -> AnchorHomeActivity.onViewClick(target as AnchorHomeActivity, v)
			2  -> LanguageFilterPopupA.onDismissClick(target as LanguageFilterPopupA, v)
			3  -> BHotFragment.onNavClick(target as BHotFragment, v)
			4  -> DoNotDisturbDialog.onViewClick(target as DoNotDisturbDialog, v)
			5  -> ChattingActivity.onNavClick(target as ChattingActivity, v)
			6  -> ConversationFragment.onViewClick(target as ConversationFragment, v)
			7  -> SettingActivity.onViewClick(target as SettingActivity, v)
			8  -> CardRewardsDialog.onCloseClick(target as CardRewardsDialog, v)
			9  -> VipChargeWillingnessDialog.onViewClick(target as VipChargeWillingnessDialog, v)
			10 -> EditProfileActivity.onViewClick(target as EditProfileActivity, v)
			// Unlike the other branches, code 11 hands the click to a ClickAction object through
			// ClickAction.run rather than to a screen's own handler.
			11 -> ClickAction.run(target as ClickAction, v)
			else -> WebActivity.bridgeInitViewBack(target as WebActivity, v)
		}
	}
}
