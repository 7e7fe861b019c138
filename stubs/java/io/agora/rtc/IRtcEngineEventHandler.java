// Stand-in for the Agora RTC SDK (not served): the events of a video channel, called on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason 0: the remote user left; 1: the remote user dropped. */
    public void onUserOffline(int uid, int reason) {
    }
}
