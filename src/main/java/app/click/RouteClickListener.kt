/*
 * Routes clicks by type. During a call, type 0 hides the call controls and opens the gift dialog
 * with a CallGiftListener when the view has a context. It then sets the pay source to
 * video_send_gift and reports a video_call_gift_drawer analytics event carrying the anchor id.
 * Types 1 and 2 forward to the first-rank handler and to the chat adapter's official notice
 * handler, and every other type goes to the banner click handler.
 */
package app.click

import android.view.View
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.callkit.ui.CallGiftListener
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.cb.peachu.imkit.adapter.ChattingAdapter
import com.app.report.Analytics
import com.cb.router.provider.GiftServiceProvider
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.yx.adapter.BannerYxAdapter
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.yx.Banner
import java.util.LinkedHashMap

/**
 * Click handler chosen by type; the meaning of target and argument depends on type, and a pair of
 * the wrong classes fails with ClassCastException.
 */
class RouteClickListener(val target:Any?, val argument:Any?, val type:Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0 -> {
                // Type 0 expects target to be the calling holder and argument the call activity.
                val holder = target as CallActivity.CallingHolder
                val self = argument as CallActivity
                val context = v.context
                holder.hideControls()
                if (context != null) {
                    GiftServiceProvider.showGiftDialog(context, CallGiftListener(holder.getActivity(), context))
                }
                // The pay source and the analytics event are recorded even when a null context
                // kept the gift dialog from opening.
                self.setPaySource("video_send_gift")
                // LinkedHashMap keeps the event parameters in the order they are inserted.
                val lipMap = LinkedHashMap<String, String>()
                lipMap["anchor_id"] = CommonCallManager.getInstance().getAnchorId().toString()
                Analytics.trackEvent("video_call_gift_drawer", lipMap)
            }
            1 -> {
                RankHeaderAdapter.onFirstRankClick(target as RankHeaderAdapter, argument as RankData, v)
            }
            2 -> {
                // Here the message is target and the adapter is argument, the reverse of the other
                // adapter branches.
                ChattingAdapter.onOfficialNoticeClick(target as OfficialNotityMessage, argument as ChattingAdapter, v)
            }
            else -> {
                BannerYxAdapter.onBannerClick(target as Banner, argument as BannerYxAdapter.BannerHolder, v)
            }
        }
    }
}
