package callsignal

import io.agora.rtm.RemoteInvitation

/** An invitation a peer sent to this side. */
class CallMessageInfo(val remoteInvitation: RemoteInvitation?) {
    fun getCallerId(): String? = remoteInvitation?.callerId

    fun getChannelId(): String? = remoteInvitation?.channelId

    fun getContent(): String? = remoteInvitation?.content
}
