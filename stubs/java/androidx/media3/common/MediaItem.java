/* Stand-in for media3-common's MediaItem (media3-common is not served): an item with its id and local configuration. */
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class MediaItem {
    public final String mediaId;
    @Nullable public final LocalConfiguration localConfiguration;

    public MediaItem(String mediaId, @Nullable LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    /** The id, and the uri when the item has a local configuration. */
    public Bundle toBundleIncludeLocalConfiguration() {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        if (localConfiguration != null) {
            bundle.putParcelable("uri", localConfiguration.uri);
        }
        return bundle;
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        public LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
