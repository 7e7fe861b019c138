/* Stand-in for media3-common's PlaybackParameters (media3-common is not served): playback speed and pitch, passed on as it is. */
package androidx.media3.common;

public final class PlaybackParameters {
}
