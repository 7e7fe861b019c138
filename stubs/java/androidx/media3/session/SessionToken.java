/* Stand-in for media3-session's SessionToken (not served in this form): a token that names a session, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionToken implements Bundleable {
    public static SessionToken fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new SessionToken(), bundle);
    }
}
