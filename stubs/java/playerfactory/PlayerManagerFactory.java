// Stand-in for the GSY video player (not served): which media player class new players use.
package playerfactory;

import playermanager.DefaultPlayerManager;

public final class PlayerManagerFactory {
    public static Class<? extends DefaultPlayerManager> playerManagerClass = DefaultPlayerManager.class;

    private PlayerManagerFactory() {
    }

    public static DefaultPlayerManager create() {
        try {
            return playerManagerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
