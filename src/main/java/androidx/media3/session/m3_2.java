package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * A {@link MediaControllerStub.ControllerTask}, {@link
 * MediaSessionStub.MediaItemsWithStartPositionPlayerTask}, notification id provider, {@link
 * Bundleable.Creator} and {@link Consumer}, selected by an index.
 */
public final class m3_2
    implements MediaControllerStub.ControllerTask,
        MediaSessionStub.MediaItemsWithStartPositionPlayerTask,
        DefaultMediaNotificationProvider.NotificationIdProvider,
        Bundleable.Creator,
        Consumer {

  public static final m3_2 t;
  public static final m3_2 u;
  public static final m3_2 v;
  public static final m3_2 w;
  public static final m3_2 x;

  public final int n;

  static {
    t = new m3_2(0);
    u = new m3_2(1);
    v = new m3_2(2);
    w = new m3_2(3);
    x = new m3_2(4);
  }

  public m3_2(int variant) {
    this.n = variant;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.releaseController(controller);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper,
        mediaItemsWithStartPosition);
  }

  @Override
  public int getNotificationId(MediaSession session) {
    return DefaultMediaNotificationProvider.Builder.getDefaultNotificationId(session);
  }

  @Override
  public void accept(Object playerWrapper) {
    MediaSessionStub.seekToDefaultPosition(n, (PlayerWrapper) playerWrapper);
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    switch (n) {
      case 3:
        return PlayerInfo.BundlingExclusions.fromBundle(bundle);
      default:
        return SessionToken.fromBundle(bundle);
    }
  }
}
