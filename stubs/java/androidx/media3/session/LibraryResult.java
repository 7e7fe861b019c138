/* Stand-in for media3-session's LibraryResult (not served in this form): a library call's result code and value. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;

public final class LibraryResult implements Bundleable {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public final int resultCode;
    @Nullable public final Object value;

    LibraryResult(int resultCode, @Nullable Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }

    public static LibraryResult ofError(int errorCode) {
        return new LibraryResult(errorCode, null);
    }

    /** A result without a value. */
    public static LibraryResult fromVoidBundle(Bundle bundle) {
        return new LibraryResult(bundle.getInt("resultCode"), null);
    }

    /** A result with the value the bundle holds. */
    public static LibraryResult fromUnknownBundle(Bundle bundle) {
        return new LibraryResult(bundle.getInt("resultCode"), bundle.get("value"));
    }
}
