/*
 * Declares four callbacks, each receiving one nullable string.
 */
package app.callback

interface StringCallback {

    fun onCodeReceived(code: String?)

    fun onTokenRefreshed(token: String?)

    fun onMessage(message: String?)

    fun onVerified(secret: String?)
}
