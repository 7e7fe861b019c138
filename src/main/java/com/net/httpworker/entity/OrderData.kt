package com.net.httpworker.entity

/** An order made at the backend for one product, to be paid with the billing service. */
data class OrderData(val order_no: String, val sku: String)
