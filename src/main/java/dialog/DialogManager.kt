package dialog

/**
 * Opens the store dialog that a backend code (a refusal's error code or a pop code) names, through
 * the caller's listener: 80xx VIP, 81xx coins, 82xx cards and balance, 83xx the new-user pack,
 * 84xx the willingness offers; 8003 and 8102 offer an ad to watch for VIP time or for coins (the VIP
 * one as a skip, which a listener may pass over). A code that names no dialog closes.
 */
object DialogManager {
    fun show(code: String, listener: DialogListener) {
        when (code) {
            "8001" -> listener.onVipCharge()
            "8002" -> listener.onFirstChargeVip()
            "8003" -> listener.onSkip()
            "8101" -> listener.onCoinCharge()
            "8102" -> listener.viewAdCoinDialog()
            "8201" -> listener.onInsufficientBalanceForced()
            "8202" -> listener.onInsufficientBalance()
            "8301" -> listener.onNewUser()
            "8401" -> listener.onVipWilling()
            "8402" -> listener.onDiamondWilling()
            else -> if (code.length == 4 && code.startsWith("82")) listener.onPayInsufficient(code) else listener.onClose()
        }
    }
}
