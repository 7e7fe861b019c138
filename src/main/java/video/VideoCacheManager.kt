package video

import android.content.Context
import android.net.Uri
import java.io.File

/** The app's video cache: a video plays from its copy under the cache folder once one is stored there, else from its address. */
class VideoCacheManager private constructor(private val dir: File) {

    /** The stored copy of [url] as a file address, or [url] itself when none is stored. */
    fun getProxyUrl(url: String): String {
        val file = File(dir, Integer.toHexString(url.hashCode()))
        return if (file.exists()) Uri.fromFile(file).toString() else url
    }

    companion object {
        private var proxy: VideoCacheManager? = null

        /** The one cache, kept in [dir] or the app's cache folder "video". */
        @JvmStatic
        fun getProxy(context: Context, dir: File?): VideoCacheManager =
            proxy ?: VideoCacheManager(dir ?: File(context.cacheDir, "video")).also { proxy = it }
    }
}
