/* Stand-in for media3-session's SequencedFutureManager (not served in this form): the futures of a controller's pending calls. */
package androidx.media3.session;

public class SequencedFutureManager {
    boolean released;

    public void release() {
        released = true;
    }
}
