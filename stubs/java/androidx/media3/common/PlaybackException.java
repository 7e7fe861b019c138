/* Stand-in for media3-common's PlaybackException (media3-common is not served): a player error. */
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
