/*
 * Carries one Bundle either to a controller through notifyExtrasChanged or to a broadcast over
 * controller callbacks with the int passed through. The same Bundle reference goes to both.
 */
package androidx.media3.session;

import android.os.Bundle;

/**
 * A {@link MediaControllerStub.ControllerTask} that takes a {@link Bundle}.
 */
public final class ExtrasChangedTask
    implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
  public final Bundle extras;

  public ExtrasChangedTask(Bundle bundle) {
    this.extras = bundle;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.notifyExtrasChanged(extras, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int count) {
    MediaSessionImpl.broadcastSessionExtras(extras, callback, count);
  }
}
