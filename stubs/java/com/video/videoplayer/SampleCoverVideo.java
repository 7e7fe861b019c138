// Stand-in for the GSY video player's cover video view (not served): a cover image and a start
// button; playing goes through the player class that PlayerManagerFactory names. No video is drawn.
package com.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cachefactory.CacheManagerFactory;
import playerfactory.PlayerManagerFactory;
import playermanager.DefaultPlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import videoplay.VideoPlayManager;

public class SampleCoverVideo extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final ImageView coverImage;
    private final ImageView startButton;
    private DefaultPlayerManager player;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private int playPosition = -1;
    private String playTag = "";

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause(); else startPlayLogic();
        });
    }

    /**
     * Takes only the address here; the library's setUp also takes cache and title arguments and
     * returns whether it succeeded.
     */
    public void setUp(String url) {
        this.url = url;
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public int getCurrentState() {
        return state;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void startPlayLogic() {
        if (url == null) return;
        if (player == null) player = PlayerManagerFactory.create();
        ExoPlayerCacheManager cache = CacheManagerFactory.create();
        if (cache != null) cache.cache(url);
        player.prepare(url);
        player.start();
        // The state becomes playing at once here; the library's player stays in a preparing state
        // until the video is ready.
        state = CURRENT_STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        VideoPlayManager.instance().setCurrent(this);
    }

    public void onVideoPause() {
        if (player != null) player.pause();
        if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        state = CURRENT_STATE_NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }
}
