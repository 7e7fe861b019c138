/*
 * Turns call-signaling callbacks into CallSignal objects and forwards them to whichever of two
 * optional listeners is set. Callbacks carrying a CallSessionInfo describe invitations the current
 * user sent. For those, the signal's caller is the current user's id, the callee comes from the
 * info, and the signal goes to remoteListener. Callbacks carrying a CallMessageInfo describe
 * invitations from someone else. For those, the caller comes from the info, the callee is the
 * current user, and the signal goes to localListener. Every signal also keeps the raw info object,
 * so listeners can reach fields not copied into it.
 */
package app.call

import app.prefs.UserInfo
import callmodel.CallSignal
import callsignal.CallEventListener
import callsignal.CallMessageInfo
import callsignal.CallSessionInfo

class CallEventRelay : CallEventListener {
    /**
     * Receives the five outcomes of invitations sent from this side; while it is null, each signal
     * built for it is simply dropped.
     */
    var remoteListener: RemoteCallListener? = null
    /**
     * Receives the five outcomes of invitations arriving from a peer; while it is null, those
     * signals are dropped.
     */
    var localListener: LocalCallListener? = null

    override fun onLocalInvitationReceivedByPeer(info: CallSessionInfo?) {
        // The other four session callbacks build the signal exactly this way and differ only in
        // the listener method they call.
        val signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            // info is asserted non-null here, so a null argument throws NullPointerException
            // before any listener is reached.
            callee = info!!.getCalleeId()
            channel = info.getChannelId()
            sessionInfo = info
        }
        remoteListener?.onInvitationReceivedByPeer(signal)
    }

    override fun onLocalInvitationAccepted(info: CallSessionInfo?) {
        val signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            callee = info!!.getCalleeId()
            channel = info.getChannelId()
            sessionInfo = info
        }
        remoteListener?.onInvitationAccepted(signal)
    }

    override fun onLocalInvitationRefused(info: CallSessionInfo?) {
        val signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            callee = info!!.getCalleeId()
            channel = info.getChannelId()
            sessionInfo = info
        }
        remoteListener?.onInvitationRefused(signal)
    }

    override fun onLocalInvitationCanceled(info: CallSessionInfo?) {
        val signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            callee = info!!.getCalleeId()
            channel = info.getChannelId()
            sessionInfo = info
        }
        remoteListener?.onInvitationCanceled(signal)
    }

    override fun onLocalInvitationFailure(info: CallSessionInfo?) {
        val signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            callee = info!!.getCalleeId()
            channel = info.getChannelId()
            sessionInfo = info
        }
        remoteListener?.onInvitationFailed(signal)
    }

    override fun onRemoteInvitationReceived(info: CallMessageInfo?) {
        // The other four message callbacks repeat this build; a null info again throws at the
        // assertion on the caller id.
        val signal = CallSignal().apply {
            caller = info!!.getCallerId()
            callee = UserInfo.getInstance().id
            channel = info.getChannelId()
            // A non-empty content replaces the channel id. For example, content "room7" with
            // channel id "c1" gives channel "room7", while null or "" content keeps "c1".
            if (!info.getContent().isNullOrEmpty()) {
                channel = info.getContent()
            }
            messageInfo = info
        }
        localListener?.onIncomingInvitation(signal)
    }

    override fun onRemoteInvitationAccepted(info: CallMessageInfo?) {
        val signal = CallSignal().apply {
            caller = info!!.getCallerId()
            callee = UserInfo.getInstance().id
            channel = info.getChannelId()
            if (!info.getContent().isNullOrEmpty()) {
                channel = info.getContent()
            }
            messageInfo = info
        }
        localListener?.onIncomingInvitationAccepted(signal)
    }

    override fun onRemoteInvitationRefused(info: CallMessageInfo?) {
        val signal = CallSignal().apply {
            caller = info!!.getCallerId()
            callee = UserInfo.getInstance().id
            channel = info.getChannelId()
            if (!info.getContent().isNullOrEmpty()) {
                channel = info.getContent()
            }
            messageInfo = info
        }
        localListener?.onIncomingInvitationRefused(signal)
    }

    override fun onRemoteInvitationCanceled(info: CallMessageInfo?) {
        val signal = CallSignal().apply {
            caller = info!!.getCallerId()
            callee = UserInfo.getInstance().id
            channel = info.getChannelId()
            if (!info.getContent().isNullOrEmpty()) {
                channel = info.getContent()
            }
            messageInfo = info
        }
        localListener?.onIncomingInvitationCanceled(signal)
    }

    override fun onRemoteInvitationFailure(info: CallMessageInfo?) {
        val signal = CallSignal().apply {
            caller = info!!.getCallerId()
            callee = UserInfo.getInstance().id
            channel = info.getChannelId()
            if (!info.getContent().isNullOrEmpty()) {
                channel = info.getContent()
            }
            messageInfo = info
        }
        localListener?.onIncomingInvitationFailed(signal)
    }

    /**
     * Implemented by whoever sets remoteListener; each method receives the signal built from a
     * CallSessionInfo.
     */
    interface RemoteCallListener {
        fun onInvitationFailed(signal: CallSignal?)
        fun onInvitationAccepted(signal: CallSignal?)
        fun onInvitationCanceled(signal: CallSignal?)
        fun onInvitationRefused(signal: CallSignal?)
        fun onInvitationReceivedByPeer(signal: CallSignal?)
    }

    /**
     * Implemented by whoever sets localListener; each method receives the signal built from a
     * CallMessageInfo, whose channel may come from the message content.
     */
    interface LocalCallListener {
        fun onIncomingInvitationFailed(signal: CallSignal?)
        fun onIncomingInvitation(signal: CallSignal?)
        fun onIncomingInvitationRefused(signal: CallSignal?)
        fun onIncomingInvitationAccepted(signal: CallSignal?)
        fun onIncomingInvitationCanceled(signal: CallSignal?)
    }
}
