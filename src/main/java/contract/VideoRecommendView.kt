package contract

import app.callback.BaseView
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgVideoEntity
import dialog.DialogListener

/**
 * The recommended-videos screen as its presenter drives it: card orders, and the store dialog that a
 * refused order's code names (the DialogListener's show* choices).
 */
interface VideoRecommendView : BaseView, DialogListener {
    fun onCardNotEnough()
    fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?)
    fun onRemoteInfo(anchorData: AnchorData?)
    fun updateLikeCount(pos: Int, count: Int)
}
