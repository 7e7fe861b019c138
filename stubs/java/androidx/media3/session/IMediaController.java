/* Stand-in for media3-session's IMediaController binder interface (not served in this form): a controller as its session knows it. */
package androidx.media3.session;

public interface IMediaController {
}
