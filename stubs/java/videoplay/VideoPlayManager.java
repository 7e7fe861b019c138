// Stand-in for the GSY video player's manager (not served): one player plays at a time; it knows
// which page (position and tag) played last.
package videoplay;

import com.video.videoplayer.SampleCoverVideo;

public final class VideoPlayManager {
    private static final VideoPlayManager INSTANCE = new VideoPlayManager();

    private SampleCoverVideo current;
    private int playPosition = -1;
    private String playTag = "";

    private VideoPlayManager() {
    }

    public static VideoPlayManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    /** player starts: the one playing before stops. */
    public void setCurrent(SampleCoverVideo player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
        playPosition = player.getPlayPosition();
        playTag = player.getPlayTag();
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
        INSTANCE.playPosition = -1;
        INSTANCE.playTag = "";
    }
}
