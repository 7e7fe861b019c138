/*
 * Reads calleeId and channelId from the wrapped invitation; both are null when it is null.
 */
package callsignal

import io.agora.rtm.LocalInvitation

/** An invitation this side sent. */
class CallSessionInfo(val localInvitation: LocalInvitation?) {
    fun getCalleeId(): String? = localInvitation?.calleeId

    fun getChannelId(): String? = localInvitation?.channelId
}
