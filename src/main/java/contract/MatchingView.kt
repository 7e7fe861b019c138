package contract

import app.callback.BaseView

/** The match screen as its presenter drives it: the day-box countdown, the user's role, card orders and the store dialogs. */
interface MatchingView : BaseView {
    fun onDayBoxConfig(get: Boolean, text: String?)
    fun onCardOrderSuccess()
    fun onMyRole(role: Int)
    fun viewAdCoinDialog()
    fun showWillingDiamond()
    fun showNewUserGift()
    fun showFirstChargeVip()
    fun showCardCharge()
    fun showPayInsufficientDialog(code: String)
    fun showVipLimit()
    fun showCoinChargeDialog()
    fun showVipChargeDialog()
    fun viewAdVipDialog()
    fun showAdCard()
    fun showWillingVip()
}
