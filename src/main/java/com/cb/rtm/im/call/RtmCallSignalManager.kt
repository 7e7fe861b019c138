/*
 * Bridges the RTM SDK's call-invitation events, and its cancel call, to the app's own call-signal
 * types. A single shared instance registers one RtmCallEventListener on the SDK's call manager the
 * first time addEventListener finds a manager. That listener wraps each LocalInvitation in a
 * CallSessionInfo and each RemoteInvitation in a CallMessageInfo, then hands it to whichever
 * CallEventListener was most recently set. Events that arrive while no listener is set are
 * dropped. Cancelling first makes sure the SDK listener is registered, then reports the SDK's
 * result to a CallManagerHost through CancelInvitationCallback.
 */
package com.cb.rtm.im.call

import android.util.Log
import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager
import callsignal.CallEventListener
import callsignal.CallManagerHost
import callsignal.CallMessageInfo
import callsignal.CallSessionInfo

class RtmCallSignalManager {

    companion object {
        private const val TAG = "RtmCallSignalManager"

        /**
         * Kotlin's lazy is synchronized by default, so every caller gets the same instance,
         * created on first access.
         */
        val instance by lazy {
            RtmCallSignalManager()
        }
    }

    /**
     * Nothing here clears this flag, so each instance registers with at most one call manager,
     * once.
     */
    private var isListenerAdded = false
    /**
     * Read when each event fires rather than captured at registration, so replacing it redirects
     * all later events.
     */
    private var eventListener: CallEventListener? = null

    fun setEventListener(eventListener: CallEventListener) {
        this.eventListener = eventListener
    }

    /**
     * Null while RtmManager has no RTM client; each caller then does nothing.
     */
    private fun getCallManager(): RtmCallManager? {
        return RtmManager.getInstance().rtmManager?.getRtmCallManager()
    }

    fun addEventListener() {
        Log.i(TAG, "addEventListener:${getCallManager()}")
        Log.i(TAG, "addEventListener isAddEventListener :$isListenerAdded")
        if (isListenerAdded) {
            return
        }
        // Returning before the flag is set means a call made before the client exists can register
        // on a later call.
        val callManager = this.getCallManager() ?: return
        this.isListenerAdded = true
        callManager.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
                val info = CallSessionInfo(localInvitation)
                eventListener?.onLocalInvitationReceivedByPeer(info)
            }

            // The response is not forwarded; only the invitation reaches the listener.
            override fun onLocalInvitationAccepted(
                localInvitation: LocalInvitation?,
                response: String?
            ) {
                val info = CallSessionInfo(localInvitation)
                eventListener?.onLocalInvitationAccepted(info)
            }

            // As with acceptance, the peer's response text is not forwarded.
            override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
                val info = CallSessionInfo(localInvitation)
                eventListener?.onLocalInvitationRefused(info)
            }

            override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
                val info = CallSessionInfo(localInvitation)
                eventListener?.onLocalInvitationCanceled(info)
            }

            // The errorCode is not passed on, so the listener sees only the invitation.
            override fun onLocalInvitationFailure(
                localInvitation: LocalInvitation?,
                errorCode: Int
            ) {
                val info = CallSessionInfo(localInvitation)
                eventListener?.onLocalInvitationFailure(info)
            }

            // Remote-side events use CallMessageInfo, while local-side ones above use
            // CallSessionInfo.
            override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
                val info = CallMessageInfo(remoteInvitation)
                eventListener?.onRemoteInvitationReceived(info)
            }

            override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
                val info = CallMessageInfo(remoteInvitation)
                eventListener?.onRemoteInvitationAccepted(info)
            }

            override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
                val info = CallMessageInfo(remoteInvitation)
                eventListener?.onRemoteInvitationRefused(info)
            }

            override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
                val info = CallMessageInfo(remoteInvitation)
                eventListener?.onRemoteInvitationCanceled(info)
            }

            override fun onRemoteInvitationFailure(
                remoteInvitation: RemoteInvitation?,
                errorCode: Int
            ) {
                val info = CallMessageInfo(remoteInvitation)
                eventListener?.onRemoteInvitationFailure(info)

            }
        })
    }

    /**
     * Registering first lets the resulting cancel event reach the listener. With no call manager,
     * nothing is sent and cancelCallback is never called.
     */
    fun cancelLocalInvitation(messageInfo: CallSessionInfo?, cancelCallback: CallManagerHost?) {
        Log.i(TAG, "cancelLocalInvitation:${getCallManager()}")
        this.addEventListener()
        this.getCallManager()?.cancelLocalInvitation(messageInfo?.localInvitation,
            CancelInvitationCallback(cancelCallback))
    }

    /**
     * Nested rather than inner, so it keeps no reference to the manager; TAG resolves from the
     * companion.
     */
    private class CancelInvitationCallback(private val callback: CallManagerHost?) :
        ResultCallback<Void> {
        override fun onSuccess(aVoid: Void?) {
            Log.i(TAG, "cancelLocalInvitation:onSuccess")
            this.callback?.onCancelLocalInvitationSuccess()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            // A null errorInfo reaches the host as a null description.
            Log.i(TAG, "cancelLocalInvitation:" + errorInfo?.errorDescription)
            this.callback?.onCancelLocalInvitationFailure(errorInfo?.errorDescription)
        }

    }


}
