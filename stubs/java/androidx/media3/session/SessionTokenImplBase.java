/* Stand-in for media3-session's SessionTokenImplBase (not served in this form): a session token's contents, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionTokenImplBase implements Bundleable {
    public static SessionTokenImplBase fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new SessionTokenImplBase(), bundle);
    }
}
