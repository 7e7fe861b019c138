/* Stand-in for media3-session's ConnectionRequest (not served in this form): the request a controller sends to connect, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class ConnectionRequest implements Bundleable {
    public static ConnectionRequest fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new ConnectionRequest(), bundle);
    }
}
