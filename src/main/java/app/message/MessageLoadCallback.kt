/*
 * Generic callback that delivers a single loaded value of type T.
 */
package app.message

interface MessageLoadCallback<T> {
    fun onLoaded(user: T)
}
