// Stand-in for the Agora RTM 1.x SDK (not served): call invitations of one client. The remote side
// answers an invitation after ANSWER_DELAY_MS as the system property peachu.rtm.answer says:
// "accept" (the default; the callee also joins the invitation's RTC channel), "refuse" or "none"
// (no answer). Events come on the main thread; RtmPeers.invite sends this user a peer's invitation.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.RtcEngine;

public class RtmCallManager {
    public static final String ANSWER = "peachu.rtm.answer";
    public static final long ANSWER_DELAY_MS = 2000;

    private final RtmClient client;
    private RtmCallEventListener eventListener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.eventListener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /** Sends the invitation; the peer hears of it, then answers as the setting says. */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (!check(invitation, callback)) return;
        succeed(callback);
        post(0, () -> eventListener.onLocalInvitationReceivedByPeer(invitation));
        String answer = System.getProperty(ANSWER, "accept");
        if (answer.equals("accept")) {
            post(ANSWER_DELAY_MS, () -> {
                joinChannel(invitation.getChannelId(), invitation.getCalleeId());
                eventListener.onLocalInvitationAccepted(invitation, "");
            });
        } else if (answer.equals("refuse")) {
            post(ANSWER_DELAY_MS, () -> eventListener.onLocalInvitationRefused(invitation, ""));
        }
    }

    /** Withdraws an invitation: the caller hears it canceled. */
    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(1, "no invitation to cancel"));
            return;
        }
        succeed(callback);
        if (eventListener != null) eventListener.onLocalInvitationCanceled(invitation);
    }

    /** Accepts a peer's invitation: the caller joins its RTC channel. */
    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!check(invitation, callback)) return;
        succeed(callback);
        joinChannel(invitation.getContent() == null || invitation.getContent().isEmpty()
                ? invitation.getChannelId() : invitation.getContent(), invitation.getCallerId());
        post(0, () -> eventListener.onRemoteInvitationAccepted(invitation));
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!check(invitation, callback)) return;
        succeed(callback);
        post(0, () -> eventListener.onRemoteInvitationRefused(invitation));
    }

    /** Peer callerId's invitation to channelId reaches this client's user. */
    void receive(RemoteInvitation invitation) {
        post(0, () -> eventListener.onRemoteInvitationReceived(invitation));
    }

    /** True when the operation may go on; else the callback (if any) hears why not. */
    private boolean check(Object invitation, ResultCallback<Void> callback) {
        ErrorInfo error = client.getUserId() == null ? new ErrorInfo(102, "not logged in")
                : invitation == null ? new ErrorInfo(1, "no invitation") : null;
        if (error != null && callback != null) callback.onFailure(error);
        return error == null;
    }

    private static void succeed(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    private static void joinChannel(String channel, String userId) {
        try {
            if (channel != null) RtcEngine.remoteJoin(channel, Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            // a peer without a numeric id has no RTC uid
        }
    }

    private void post(long delay, Runnable event) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (eventListener != null) event.run();
        }, delay);
    }
}
