// Stand-in for the GSY video player (not served): which cache new players use (null: none).
package cachefactory;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public final class CacheManagerFactory {
    public static Class<? extends ExoPlayerCacheManager> cacheManagerClass;

    private CacheManagerFactory() {
    }

    public static ExoPlayerCacheManager create() {
        if (cacheManagerClass == null) return null;
        try {
            return cacheManagerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
