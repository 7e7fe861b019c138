/* Stand-in for media3-common's AudioAttributes (media3-common is not served): the audio attributes, passed on as it is. */
package androidx.media3.common;

public final class AudioAttributes {
}
