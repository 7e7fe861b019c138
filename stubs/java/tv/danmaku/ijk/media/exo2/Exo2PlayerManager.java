// Stand-in for the GSY video player's ExoPlayer module (not served): the ExoPlayer-backed player.
package tv.danmaku.ijk.media.exo2;

import playermanager.DefaultPlayerManager;

public class Exo2PlayerManager extends DefaultPlayerManager {
}
