package androidx.media3.session;

import android.os.Bundle;

/**
 * A {@link MediaControllerStub.ControllerTask} that takes a {@link Bundle}.
 */
public final class k3_2
    implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
  public final Bundle n;

  public k3_2(Bundle bundle) {
    this.n = bundle;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.notifyExtrasChanged(n, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb callback, int count) {
    MediaSessionImpl.broadcastSessionExtras(n, callback, count);
  }
}
