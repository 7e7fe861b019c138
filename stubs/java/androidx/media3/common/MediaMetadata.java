/* Stand-in for media3-common's MediaMetadata (media3-common is not served): media metadata (title, artist, ...), passed on as it is. */
package androidx.media3.common;

public final class MediaMetadata {
}
