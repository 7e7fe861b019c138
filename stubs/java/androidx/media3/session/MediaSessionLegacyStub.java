/*
 * Stand-in for media3-session's MediaSessionLegacyStub (not served in this form): what a session does
 * with the calls of legacy (MediaSessionCompat) controllers. Its static members are the bodies of the
 * session's tasks: each does its call on the session's player.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaSessionLegacyStub {
    final MediaSessionImpl sessionImpl;

    public MediaSessionLegacyStub(MediaSessionImpl sessionImpl) {
        this.sessionImpl = sessionImpl;
    }

    public interface SessionTask {
        void run(MediaSession.ControllerInfo controller) throws RemoteException;
    }

    private static Player player(MediaSessionLegacyStub stub) {
        return stub.sessionImpl.playerWrapper.getWrappedPlayer();
    }

    private static MediaItem mediaItem(MediaDescriptionCompat description) {
        // Only the description's media id is kept. The library converts the whole description,
        // metadata included, into the item.
        return new MediaItem(description.getMediaId(), null);
    }

    public static void play(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).play();
    }

    public static void pause(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).pause();
    }

    public static void prepare(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).prepare();
    }

    public static void stop(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).stop();
    }

    public static void seekToNext(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekToNext();
    }

    public static void seekToPrevious(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekToPrevious();
    }

    public static void seekForward(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekForward();
    }

    public static void seekBack(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekBack();
    }

    public static void seekToNextMediaItem(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekToNextMediaItem();
    }

    public static void seekToPreviousMediaItem(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).seekToPreviousMediaItem();
    }

    public static void clearMediaItems(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        player(stub).clearMediaItems();
    }

    public static void setRepeatMode(MediaSessionLegacyStub stub, int repeatMode, MediaSession.ControllerInfo controller) {
        player(stub).setRepeatMode(repeatMode);
    }

    /** A legacy shuffle mode other than none turns shuffling on. */
    public static void setShuffleMode(MediaSessionLegacyStub stub, int shuffleMode, MediaSession.ControllerInfo controller) {
        player(stub).setShuffleModeEnabled(shuffleMode != 0);
    }

    public static void removeMediaItem(MediaSessionLegacyStub stub, int index, MediaSession.ControllerInfo controller) {
        player(stub).removeMediaItem(index);
    }

    public static void seekTo(MediaSessionLegacyStub stub, long positionMs, MediaSession.ControllerInfo controller) {
        player(stub).seekTo(positionMs);
    }

    public static void addQueueItem(MediaSessionLegacyStub stub, MediaDescriptionCompat description, MediaSession.ControllerInfo controller) {
        // The item goes straight to the player here. The library first passes added queue items
        // through the session callback's onAddMediaItems and adds what that returns.
        player(stub).addMediaItems(ImmutableList.of(mediaItem(description)));
    }

    public static void addQueueItem(MediaSessionLegacyStub stub, MediaDescriptionCompat description, int index, MediaSession.ControllerInfo controller) {
        player(stub).addMediaItems(index, ImmutableList.of(mediaItem(description)));
    }

    public static void runSessionTask(SessionTask task, MediaSession.ControllerInfo controller) {
        try {
            task.run(controller);
        } catch (RemoteException e) {
            Log.w("MediaSessionLegacyStub", "Controller is gone", e);
        }
    }

    /** Sends the legacy queue to controllers once every item of it has been loaded. */
    public static final class ControllerLegacyCbForBroadcast {
        List<?> queue;
        Timeline queueTimeline;

        public static void handleMediaItemLoaded(ControllerLegacyCbForBroadcast callback, AtomicInteger loadedCount, List<?> mediaItems, List<?> queue, Timeline timeline) {
            if (loadedCount.incrementAndGet() == mediaItems.size()) {
                callback.queue = queue;
                callback.queueTimeline = timeline;
            }
        }
    }
}
