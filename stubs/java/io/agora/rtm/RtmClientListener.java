// Stand-in for the Agora RTM 1.x SDK (not served): what a client hears from the RTM system.
package io.agora.rtm;

public interface RtmClientListener {
    /** A message that peerId sent to this client's user. */
    void onMessageReceived(RtmMessage message, String peerId);
}
