/* Stand-in for media3-common's TrackSelectionParameters (media3-common is not served): track selection constraints, passed on as it is. */
package androidx.media3.common;

public final class TrackSelectionParameters {
}
