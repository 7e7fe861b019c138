/*
 * Splits the SDK's invitation callbacks by direction. The five Local methods carry a
 * CallSessionInfo for invitations this side sent, and the five Remote methods carry a
 * CallMessageInfo for invitations from a peer. Each argument may be null.
 */
package callsignal

/** The ten invitation events of the signalling SDK, with the invitations wrapped. */
interface CallEventListener {
    fun onLocalInvitationReceivedByPeer(info: CallSessionInfo?)
    fun onLocalInvitationAccepted(info: CallSessionInfo?)
    fun onLocalInvitationRefused(info: CallSessionInfo?)
    fun onLocalInvitationCanceled(info: CallSessionInfo?)
    fun onLocalInvitationFailure(info: CallSessionInfo?)
    fun onRemoteInvitationReceived(info: CallMessageInfo?)
    fun onRemoteInvitationAccepted(info: CallMessageInfo?)
    fun onRemoteInvitationRefused(info: CallMessageInfo?)
    fun onRemoteInvitationCanceled(info: CallMessageInfo?)
    fun onRemoteInvitationFailure(info: CallMessageInfo?)
}
