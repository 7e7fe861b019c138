// Stand-in for the Agora RTM 1.x SDK (not served): one user's connection to the RTM system.
// Messages travel through RtmPeers, the stand-in's remote side.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RTM needs an app id");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) {
            fail(callback, 8, "already logged in as " + this.userId);
        } else if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            fail(callback, 3, "login needs a user id and a token");
        } else {
            this.userId = userId;
            RtmPeers.online(this);
            if (callback != null) callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, 101, "not logged in");
            return;
        }
        RtmPeers.offline(this);
        userId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, 102, "not logged in");
        } else if (peerId == null || peerId.isEmpty()) {
            fail(callback, 3, "no peer");
        } else {
            RtmPeers.route(userId, peerId, message.getText());
            // Success comes even when the peer is not online, where the real SDK reports the peer
            // unreachable.
            if (callback != null) callback.onSuccess(null);
        }
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    String getUserId() {
        return userId;
    }

    RtmClientListener getListener() {
        return listener;
    }

    private static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, description));
    }
}
