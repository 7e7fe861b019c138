/* Stand-in for media3-common's Tracks (media3-common is not served): the current tracks, passed on as it is. */
package androidx.media3.common;

public final class Tracks {
}
