/*
 * Named Symbol markers for payment states; @JvmField exposes each one to Java callers as a static
 * field.
 */
package app.pay

import common.Symbol

import kotlin.jvm.JvmField

internal object PayStatus {
    @JvmField
    val EMPTY = Symbol("EMPTY")

    @JvmField
    val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")

    @JvmField
    val OFFER_FAILED = Symbol("OFFER_FAILED")

    @JvmField
    val POLL_FAILED = Symbol("POLL_FAILED")
}
