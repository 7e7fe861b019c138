// Stand-in for the GSY video player's media player (not served): holds the url it plays and
// whether it is playing; no video is decoded.
package playermanager;

public class DefaultPlayerManager {
    private String url;
    private boolean playing;

    public void prepare(String url) {
        this.url = url;
    }

    public void start() {
        playing = url != null;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        url = null;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
