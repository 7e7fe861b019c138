/* Stand-in for media3-session's SessionCommands (not served in this form): which command groups a controller may send. */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionCommands implements Bundleable {
    /**
     * In this stub there are only two flags, where media3's SessionCommands holds the set of
     * individual commands that each add method adds.
     */
    public boolean sessionCommands;
    public boolean libraryCommands;

    public static SessionCommands fromBundle(Bundle bundle) {
        return MediaUtils.readFields(new SessionCommands(), bundle);
    }

    public static final class Builder {
        private final SessionCommands commands = new SessionCommands();

        public Builder addAllSessionCommands() {
            commands.sessionCommands = true;
            return this;
        }

        public Builder addAllLibraryCommands() {
            commands.libraryCommands = true;
            return this;
        }

        public SessionCommands build() {
            return commands;
        }
    }
}
