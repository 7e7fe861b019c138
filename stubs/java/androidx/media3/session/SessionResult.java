/* Stand-in for media3-session's SessionResult (not served in this form): the result code of a session command. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionResult implements Bundleable {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public final int resultCode;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public static SessionResult fromBundle(Bundle bundle) {
        return new SessionResult(bundle.getInt("resultCode"));
    }
}
