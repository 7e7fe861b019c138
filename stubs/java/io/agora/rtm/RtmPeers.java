// Part of the Agora RTM 1.x stand-in: the remote side. It knows the clients logged in here, hands a
// peer's message to the user it is sent to, and keeps what this app sends to its peers.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RtmPeers {
    private static final Map<String, RtmClient> clients = new HashMap<>();
    private static final Map<String, List<String>> received = new HashMap<>();

    private RtmPeers() {
    }

    static synchronized void online(RtmClient client) {
        clients.put(client.getUserId(), client);
    }

    static synchronized void offline(RtmClient client) {
        clients.remove(client.getUserId());
    }

    static void route(String fromId, String toId, String text) {
        if (!deliver(fromId, toId, text)) {
            synchronized (RtmPeers.class) {
                received.computeIfAbsent(toId, k -> new ArrayList<>()).add(text);
            }
        }
    }

    /**
     * Peer peerId sends text to userId. Returns false when userId is not logged in here (the
     * message is dropped, as RTM keeps no offline messages).
     */
    public static boolean deliver(String peerId, String userId, String text) {
        RtmClient client;
        synchronized (RtmPeers.class) {
            client = clients.get(userId);
        }
        if (client == null) {
            return false;
        }
        client.getListener().onMessageReceived(new RtmMessage(text), peerId);
        return true;
    }

    /**
     * Peer peerId invites userId to a call on channelId. Returns false when userId is not logged
     * in here.
     */
    public static boolean invite(String peerId, String userId, String channelId, String content) {
        RtmClient client;
        synchronized (RtmPeers.class) {
            client = clients.get(userId);
        }
        if (client == null) {
            return false;
        }
        client.getRtmCallManager().receive(new RemoteInvitation(peerId, channelId, content));
        return true;
    }

    /** The texts that logged-in users sent to peerId, oldest first. */
    public static synchronized List<String> messagesTo(String peerId) {
        return new ArrayList<>(received.getOrDefault(peerId, new ArrayList<>()));
    }
}
