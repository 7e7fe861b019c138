// Stand-in for the Agora RTM 1.x SDK (not served): call invitations of one client.
package io.agora.rtm;

public class RtmCallManager {
    private RtmCallEventListener eventListener;

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.eventListener = listener;
    }

    RtmCallEventListener getEventListener() {
        return eventListener;
    }

    /** Withdraws an invitation: the caller hears it canceled. */
    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(1, "no invitation to cancel"));
            return;
        }
        if (callback != null) callback.onSuccess(null);
        if (eventListener != null) eventListener.onLocalInvitationCanceled(invitation);
    }
}
