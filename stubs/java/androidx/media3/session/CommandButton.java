/* Stand-in for media3-session's CommandButton (not served in this form): a button of the custom layout, read from a Bundle. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class CommandButton implements Bundleable {
    public static CommandButton fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new CommandButton(), bundle);
    }
}
