package com.cb.router.service.store

import callback.CloseListener
import com.net.httpworker.entity.Product

/** What a screen that opens a store dialog hears back: closed without buying, or a purchase started. */
interface IStoreCallback : CloseListener {
    fun goCharge(product: Product)
}
