/* Stand-in for media3-common's VideoSize (media3-common is not served): the video size, passed on as it is. */
package androidx.media3.common;

public final class VideoSize {
}
