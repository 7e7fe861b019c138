/*
 * Handles clicks on call-screen controls for a calling holder and its activity. Code 0 sends a
 * like and plays its feedback. Any other code closes the holder's popup if it is open and passes
 * the click to AppConfig.onViewClick.
 */
package app.click

import android.view.View
import android.view.animation.LinearInterpolator
import com.cb.call.presenter.CallPresenter
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.ui.CallActivity
import config.AppConfig

class CallingClickListener(@JvmField val holder: CallActivity.CallingHolder, @JvmField val activity: CallActivity, @JvmField val action: Int): View.OnClickListener
{
	override fun onClick(v: View)
	{
		when(action) {
			// Plays the like image animation and sends the like through the presenter to the
			// current target id. It then shows the send-like banner and configures
			// sendLikeAnimator() for 300 ms, no repeat and linear timing before starting it.
			0  -> {
				holder.binding?.likeImg?.playAnimation()
				(activity.presenter as CallPresenter?)?.doAnchorLike(CommonCallManager.getInstance().getTargetId())
				holder.binding?.sendLikeLayout?.visibility = View.VISIBLE
				holder.binding?.sendLikeLottieTv?.text = activity.getString(R.string.send_you_like)
				holder.sendLikeAnimator().setDuration(300)
				holder.sendLikeAnimator().setRepeatCount(0)
				holder.sendLikeAnimator().setInterpolator(LinearInterpolator())
				holder.sendLikeAnimator().start()
				// Posts HideSendLikeTask(holder, 4) to run 3.5 s later; nothing is posted when binding or
				// sendLikeLayout is null.
				holder.binding?.sendLikeLayout?.postDelayed(HideSendLikeTask(holder, 4), 3500)
			}
			else -> {
				// The popup is dismissed only while it is showing, and this happens before the
				// click is forwarded.
				if (holder.popup().isShowing()) {
					holder.popup().dismiss()
				}
				AppConfig.onViewClick(activity, v)
			}
		}
	}
}
