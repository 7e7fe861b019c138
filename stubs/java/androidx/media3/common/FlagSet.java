/* Stand-in for media3-common's FlagSet (media3-common is not served): a set of event flags, passed on as it is. */
package androidx.media3.common;

public final class FlagSet {
}
