/* Stand-in for media3-common's Bundleable (media3-common is not served): a type that is read from a Bundle. */
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
