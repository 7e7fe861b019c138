package com.cb.pay

/** One purchase to start: the sku (or, for TYPE_POP, the pop code of a store dialog) and the app's order. */
class Pay {
    var skuId: String? = null
    var orderNo: String? = null
    /** The pay channel: a Payment's type (TYPE_GOOGLE for Google Play), or TYPE_POP. */
    var type: Int = TYPE_GOOGLE

    companion object {
        const val TYPE_GOOGLE = 1
        const val TYPE_POP = 3
    }
}
