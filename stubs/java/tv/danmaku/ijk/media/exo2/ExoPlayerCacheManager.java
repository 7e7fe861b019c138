// Stand-in for the GSY video player's ExoPlayer cache (not served): remembers the urls it cached.
package tv.danmaku.ijk.media.exo2;

import java.util.HashSet;
import java.util.Set;

public class ExoPlayerCacheManager {
    private static final Set<String> cached = new HashSet<>();

    public void cache(String url) {
        synchronized (cached) {
            cached.add(url);
        }
    }
}
