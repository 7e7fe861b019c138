package callmodel

import callsignal.CallMessageInfo
import callsignal.CallSessionInfo

/**
 * One call: who called whom on which channel, the invitation behind it and, once it ends, how
 * many seconds it lasted. isIncoming follows the relay's naming: true when this side's invitation
 * went in to the peer (this side called), false for an invitation a peer sent here.
 */
class CallSignal {
    var caller: String? = null
    var callee: String? = null
    var channel: String? = null
    var sessionInfo: CallSessionInfo? = null
    var messageInfo: CallMessageInfo? = null
    var isIncoming: Boolean? = null
    var duration: Long = 0L
}
