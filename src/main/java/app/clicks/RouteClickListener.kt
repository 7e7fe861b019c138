package app.clicks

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
 * Click handler chosen by type; the meaning of o1 and o2 depends on type, and a pair of the wrong
 * classes fails with ClassCastException.
 */
class RouteClickListener(val o1:Any?, val o2:Any?, val type:Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0 -> {
                // Type 0 expects o1 to be the calling holder and o2 the call activity.
                val holder = o1 as CallActivity.CallingHolder
                val self = o2 as CallActivity
                val context = v.context
                holder.hideControls()
                if (context != null) {
                    GiftServiceProvider.showGiftDialog(context, CallGiftListener(holder.getActivity(), context))
                }
                // The pay source is set before the gift dialog is used.
                self.setPaySource("video_send_gift")
                val lipMap = LinkedHashMap<String, String>()
                lipMap["anchor_id"] = CommonCallManager.getInstance().getAnchorId().toString()
                Analytics.trackEvent("video_call_gift_drawer", lipMap)
            }
            1 -> {
                RankHeaderAdapter.onFirstRankClick(o1 as RankHeaderAdapter, o2 as RankData, v)
            }
            2 -> {
                ChattingAdapter.onOfficialNoticeClick(o1 as OfficialNotityMessage, o2 as ChattingAdapter, v)
            }
            else -> {
                // Any type other than 0, 1 or 2 is treated as a banner click.
                BannerYxAdapter.onBannerClick(o1 as Banner, o2 as BannerYxAdapter.BannerHolder, v)
            }
        }
    }
}
