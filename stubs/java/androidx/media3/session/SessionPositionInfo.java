/* Stand-in for media3-session's SessionPositionInfo (not served in this form): the session's periodic position report, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionPositionInfo implements Bundleable {
    public static SessionPositionInfo fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new SessionPositionInfo(), bundle);
    }
}
