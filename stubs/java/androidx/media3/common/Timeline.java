/* Stand-in for media3-common's Timeline (media3-common is not served): the playlist's timeline, passed on as it is. */
package androidx.media3.common;

public final class Timeline {
}
