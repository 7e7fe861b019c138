/*
 * Works like the action-coded listener, but each branch also receives a second object, argument,
 * whose type is fixed by the code. Codes 0 to 4 are named, and any other value goes to
 * ReportDialog.onReportClick.
 */
package app.click

import android.view.View
import com.cb.call.presenter.CallPresenter
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.home.adapter.HotAnchorAdapterB
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.cb.peachu.mine.MineFragment
import com.cb.peachu.storeui.coin.CoinChargeDialog
import com.cb.peachu.ugc.ReportAdapter
import com.cb.peachu.ugc.ReportDialog
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.UserData

class ArgClickListener(
  @JvmField val target: Any,
  @JvmField val argument: Any,
  @JvmField val action: Int
): View.OnClickListener {
	override fun onClick(v: View) {
		when(action) {
			// Code 0 reads the input text, which is null when the binding or input is missing. It
			// sends that text through the activity's presenter to the current call's target id and
			// then clears the input. The clear still runs when the presenter is null.
			0  -> {
				val holder = target as CallActivity.CallingHolder
				val activity = argument as CallActivity
				val text = holder.binding?.etMessageInput?.text?.toString()
				(activity.presenter as CallPresenter?)?.sendTextMessage(text, CommonCallManager.getInstance().getTargetId())
				holder.binding?.etMessageInput?.setText("")
			}
			1  -> HotAnchorAdapterB.onAnchorClick(target as HotAnchorAdapterB, argument as AnchorBean, v)
			2  -> RankHeaderAdapter.onRankClick(target as RankHeaderAdapter, argument as RankData, v)
			// Code 3 reverses the usual roles: target must be UserData and argument must be
			// MineFragment.
			3  -> MineFragment.onVipTicketClick(target as UserData, argument as MineFragment, v)
			4  -> CoinChargeDialog.CoinDialogAdapter.onProductClick(target as CoinChargeDialog, argument as Product, v)
			else -> ReportDialog.onReportClick(target as ReportDialog, argument as ReportAdapter, v)
		}
	}
}
