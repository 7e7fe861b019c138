package dialog

/**
 * The store dialog that DialogManager chose for a backend code. Callers use one of two names for
 * each choice (onX or showX); the onX form hands on to the showX form, so either may be overridden.
 */
interface DialogListener {
    fun onDismiss() {}
    fun onCancel() = showVipLimit()
    fun onSkip() = viewAdVipDialog()
    fun onClose() = onDismiss()

    fun onDiamondWilling() = showWillingDiamond()
    fun onNewUser() = showNewUserGift()
    fun onFirstChargeVip() = showFirstChargeVip()
    fun onInsufficientBalance() = showCardCharge()
    fun onInsufficientBalanceForced() = showAdCard()
    fun onPayInsufficient(code: String) = showPayInsufficientDialog(code)
    fun onCoinCharge() = showCoinChargeDialog()
    fun onVipCharge() = showVipChargeDialog()
    fun onVipWilling() = showWillingVip()

    fun showWillingDiamond() {}
    fun showNewUserGift() {}
    fun showFirstChargeVip() {}
    fun showCardCharge() {}
    fun showAdCard() {}
    fun showPayInsufficientDialog(code: String) {}
    fun showCoinChargeDialog() {}
    fun showVipChargeDialog() {}
    fun showWillingVip() {}
    fun viewAdCoinDialog() {}
    fun viewAdVipDialog() {}
    fun showVipLimit() {}
}
