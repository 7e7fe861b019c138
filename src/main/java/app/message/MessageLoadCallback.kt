package app.message

import immodel.IMUserEntity

/**
 * The user is nullable, so implementations must handle null.
 */
interface MessageLoadCallback {
    fun onLoaded(user: IMUserEntity?)
}
