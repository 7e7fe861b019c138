// Stand-in for the Agora RTC SDK (not served): joins and leaves video channels, mutes the local
// streams and shows video as plain placeholder views (no camera, codec or network). The remote
// side is a table of the users in each channel: remoteJoin/remoteLeave put a peer in or take it
// out (the RTM stand-in's peer joins the channel of an invitation it accepts), and a joined engine
// hears of each through its handler, on the main thread. Like the real service, it keeps how long
// the app stayed in each channel (channelSeconds), which the backend stand-in reads.
package io.agora.rtc;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RtcEngine {
    private static final Map<String, Set<Integer>> channels = new HashMap<>();
    /** Per channel: the app's join and leave times (uptime ms; leave 0 while in it). */
    private static final Map<String, long[]> sessions = new HashMap<>();
    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private boolean videoMuted;
    private boolean audioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("RTC needs an app id");
        engine = new RtcEngine(handler);
        return engine;
    }

    /** A placeholder view for one user's video: a solid dark panel. */
    public static View CreateRendererView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    public int enableVideo() {
        return 0;
    }

    /** Joins channelName as uid; the users already in it are announced after the join. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelName;
        Set<Integer> peers;
        synchronized (RtcEngine.class) {
            sessions.put(channelName, new long[]{SystemClock.uptimeMillis(), 0});
            peers = new LinkedHashSet<>(channels.computeIfAbsent(channelName, k -> new LinkedHashSet<>()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            handler.onJoinChannelSuccess(channelName, uid, 0);
            for (int peer : peers) handler.onUserJoined(peer, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            long[] session = channel == null ? null : sessions.get(channel);
            if (session != null) session[1] = SystemClock.uptimeMillis();
        }
        channel = null;
        return 0;
    }

    /** How many whole seconds the app was in channelName (0 if it never joined). */
    public static synchronized long channelSeconds(String channelName) {
        long[] session = sessions.get(channelName);
        if (session == null) return 0;
        return ((session[1] == 0 ? SystemClock.uptimeMillis() : session[1]) - session[0]) / 1000;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    /** The local placeholder is blue-grey, a remote one grey. */
    public int setupLocalVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null) return -2;
        canvas.view.setBackgroundColor(Color.rgb(40, 90, 120));
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null) return -2;
        canvas.view.setBackgroundColor(Color.GRAY);
        return 0;
    }

    /** Peer uid joins channelName (the remote side). */
    public static void remoteJoin(String channelName, int uid) {
        synchronized (RtcEngine.class) {
            channels.computeIfAbsent(channelName, k -> new LinkedHashSet<>()).add(uid);
        }
        notifyJoined(channelName, uid, true);
    }

    /** Peer uid leaves channelName (the remote side hangs up). */
    public static void remoteLeave(String channelName, int uid) {
        synchronized (RtcEngine.class) {
            Set<Integer> peers = channels.get(channelName);
            if (peers == null || !peers.remove(uid)) return;
        }
        notifyJoined(channelName, uid, false);
    }

    private static void notifyJoined(String channelName, int uid, boolean joined) {
        RtcEngine e = engine;
        if (e == null || !channelName.equals(e.channel)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (joined) e.handler.onUserJoined(uid, 0);
            else e.handler.onUserOffline(uid, 0);
        });
    }
}
