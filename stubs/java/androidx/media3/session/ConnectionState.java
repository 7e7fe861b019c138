/* Stand-in for media3-session's ConnectionState (not served in this form): the state a session sends a connected controller, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class ConnectionState implements Bundleable {
    public static ConnectionState fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new ConnectionState(), bundle);
    }
}
