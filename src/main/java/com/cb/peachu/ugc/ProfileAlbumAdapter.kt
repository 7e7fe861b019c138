package com.cb.peachu.ugc

import com.db.database.entity.ProfileAlbum

/**
 * The photos of a profile album. So far only the album store that the shared dispatcher DispatchTask hands
 * an album to; the profile screens come with their issue.
 */
class ProfileAlbumAdapter {
    companion object {
        /** The albums handed on so far, newest last. */
        @JvmStatic
        val albums = mutableListOf<ProfileAlbum>()

        @JvmStatic
        fun handleAlbum(album: ProfileAlbum?) {
            if (album != null) synchronized(albums) { albums.add(album) }
        }
    }
}
