/*
 * Provides five shared instances, kinds 0 to 4, and each one exposes every role: controller
 * release, setting items with a start position, notification id lookup, bundle reading and a
 * player seek. accept passes kind on as an argument rather than switching on it, and only
 * fromBundle branches on it. The other three methods ignore kind, so NOTIFICATION_ID_PROVIDER used
 * as a ControllerTask still releases the controller.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * A {@link MediaControllerStub.ControllerTask}, {@link
 * MediaSessionStub.MediaItemsWithStartPositionPlayerTask}, notification id provider, {@link
 * Bundleable.Creator} and {@link Consumer}, selected by an index.
 */
public final class SessionTokenOrExclusionsTasks
    implements MediaControllerStub.ControllerTask,
        MediaSessionStub.MediaItemsWithStartPositionPlayerTask,
        DefaultMediaNotificationProvider.NotificationIdProvider,
        Bundleable.Creator,
        Consumer {

  public static final SessionTokenOrExclusionsTasks SESSION_TOKEN_CREATOR;
  public static final SessionTokenOrExclusionsTasks RELEASE_CONTROLLER;
  public static final SessionTokenOrExclusionsTasks SET_MEDIA_ITEMS_WITH_START_POSITION;
  public static final SessionTokenOrExclusionsTasks BUNDLING_EXCLUSIONS_CREATOR;
  public static final SessionTokenOrExclusionsTasks NOTIFICATION_ID_PROVIDER;

  public final int kind;

  static {
    SESSION_TOKEN_CREATOR = new SessionTokenOrExclusionsTasks(0);
    RELEASE_CONTROLLER = new SessionTokenOrExclusionsTasks(1);
    SET_MEDIA_ITEMS_WITH_START_POSITION = new SessionTokenOrExclusionsTasks(2);
    BUNDLING_EXCLUSIONS_CREATOR = new SessionTokenOrExclusionsTasks(3);
    NOTIFICATION_ID_PROVIDER = new SessionTokenOrExclusionsTasks(4);
  }

  public SessionTokenOrExclusionsTasks(int variant) {
    this.kind = variant;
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
    // kind is forwarded as the first argument of seekToDefaultPosition, so the five constants pass
    // 0 to 4 respectively.
    MediaSessionStub.seekToDefaultPosition(kind, (PlayerWrapper) playerWrapper);
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // Only kind 3 reads BundlingExclusions; every other kind, including 1, 2 and 4, reads a
    // SessionToken.
    switch (kind) {
      case 3:
        return PlayerInfo.BundlingExclusions.fromBundle(bundle);
      default:
        return SessionToken.fromBundle(bundle);
    }
  }
}
