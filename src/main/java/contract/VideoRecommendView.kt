package contract

import app.callback2.BaseView
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgVideoEntity

/** The recommended-videos screen as its presenter drives it: card orders and the store dialogs. */
interface VideoRecommendView : BaseView {
    fun onCardNotEnough()
    fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?)
    fun showNewUserGift()
    fun showFirstChargeVip()
    fun showVipChargeDialog()
    fun showCoinChargeDialog()
    fun showVipLimit()
    fun showCardCharge()
    fun showPayInsufficientDialog(code: String)
    fun onRemoteInfo(anchorData: AnchorData?)
    fun viewAdCoinDialog()
    fun showAdCard()
    fun updateLikeCount(pos: Int, count: Int)
    fun viewAdVipDialog()
    fun showWillingDiamond()
    fun showWillingVip()
}
