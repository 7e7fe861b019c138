package payment

/** The end of one purchase flow; code is the billing service's response code. */
interface PayCallback {
    /** data is the purchase token that confirms the purchase at the backend. */
    fun onPaySuccess(code: Int, skuId: String?, data: String?)

    fun onPayCancel(code: Int, skuId: String?, data: String?)

    fun onPayFail(code: Int, skuId: String?, data: String?)
}
