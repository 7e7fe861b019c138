package callsignal

/**
 * Receives the result of the signalling operation in progress (send, cancel, accept or refuse).
 * A cancel's result, reported under its own names, is that operation's result too.
 */
interface CallManagerHost {
    fun onSuccess()
    fun onFailure(s: String?)

    fun onCancelLocalInvitationSuccess() = onSuccess()

    fun onCancelLocalInvitationFailure(s: String?) = onFailure(s)
}
