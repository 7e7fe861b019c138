package dialog

/**
 * Opens the store dialog that a backend code (a refusal's error code or a pop code) names, through
 * the caller's listener: 80xx VIP, 81xx coins, 82xx cards and balance, 83xx the new-user pack,
 * 84xx the willingness offers. A code that names no dialog closes.
 */
object DialogManager {
    fun show(code: String, listener: DialogListener) {
        when (code) {
            "8001" -> listener.onVipCharge()
            "8002" -> listener.onFirstChargeVip()
            "8101" -> listener.onCoinCharge()
            "8201" -> listener.onInsufficientBalanceForced()
            "8202" -> listener.onInsufficientBalance()
            "8301" -> listener.onNewUser()
            "8401" -> listener.onVipWilling()
            "8402" -> listener.onDiamondWilling()
            else -> if (code.length == 4 && code.startsWith("82")) listener.onPayInsufficient(code) else listener.onClose()
        }
    }
}
