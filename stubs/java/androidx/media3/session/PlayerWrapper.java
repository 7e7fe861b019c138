/* Stand-in for media3-session's PlayerWrapper (not served in this form): the session's player, forwarding to the one it wraps. */
package androidx.media3.session;

import androidx.media3.common.Player;

public class PlayerWrapper {
    private final Player player;

    public PlayerWrapper(Player player) {
        this.player = player;
    }

    public Player getWrappedPlayer() {
        return player;
    }

    public void seekToNextMediaItem() {
        player.seekToNextMediaItem();
    }

    public void seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem();
    }

    public void seekToPrevious() {
        player.seekToPrevious();
    }

    public void seekForward() {
        player.seekForward();
    }

    public void seekBack() {
        player.seekBack();
    }

    public void clearMediaItems() {
        player.clearMediaItems();
    }
}
