/* Stand-in for media3-common's Rating (media3-common is not served): a user rating, passed on as it is. */
package androidx.media3.common;

public abstract class Rating {
}
