/*
 * Provides four shared instances that serve both as bundle creators and as player actions, with
 * each role reading kind through its own split. fromBundle separates kind 0 from the rest, and
 * accept separates kind 1 from the rest. So only CONNECTION_REQUEST_CREATOR reads a
 * ConnectionRequest, and only CLEAR_MEDIA_ITEMS clears the items.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class SeekPreviousOrClearTasks implements Bundleable.Creator, Consumer {
    public static final SeekPreviousOrClearTasks CONNECTION_REQUEST_CREATOR = new SeekPreviousOrClearTasks(0);
    public static final SeekPreviousOrClearTasks CLEAR_MEDIA_ITEMS = new SeekPreviousOrClearTasks(1);
    public static final SeekPreviousOrClearTasks SESSION_COMMANDS_CREATOR = new SeekPreviousOrClearTasks(2);
    public static final SeekPreviousOrClearTasks SEEK_TO_PREVIOUS = new SeekPreviousOrClearTasks(3);
    /**
     * Set once by the constructor, with 0 to 3 for the constants. For example, SEEK_TO_PREVIOUS
     * (3) used as a creator reads SessionCommands, and SESSION_COMMANDS_CREATOR (2) used as a
     * consumer seeks to previous.
     */
    public final int kind;

    public SeekPreviousOrClearTasks(int i) {
        this.kind = i;
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 0 reads a ConnectionRequest. Any other value reads SessionCommands.
        switch (kind) {
            case 0:
                return ConnectionRequest.fromBundle(bundle);
            default:
                return SessionCommands.fromBundle(bundle);
        }
    }

    public final void accept(Object obj) {
        // The split differs from fromBundle: only kind 1 clears the items, so instance
        // CONNECTION_REQUEST_CREATOR (kind 0) seeks to previous.
        switch (kind) {
            case 1:
                ((PlayerWrapper) obj).clearMediaItems();
                return;
            default:
                ((PlayerWrapper) obj).seekToPrevious();
                return;
        }
    }
}
