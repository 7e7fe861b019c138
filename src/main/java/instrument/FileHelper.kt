package instrument

import core.AppContext
import sdkcore.AppContextHolder
import com.facebook.GraphRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The folder of the instrument (ANR) reports and their upload.
 */
object FileHelper {
    private val platformPackages = listOf(
        "java.", "javax.", "jdk.", "sun.", "kotlin.", "android.", "androidx.", "com.android.", "dalvik.", "libcore."
    )

    /** The report folder in the app's cache, or null when it can't be made. */
    @JvmStatic
    fun getAnrDir(): File? {
        val dir = File(AppContext.context.cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** Posts the reports under [key] to the app's instruments; the response goes to [callback]. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        val params = JSONObject().put(key, reports.toString())
        GraphRequest("${AppContextHolder.getApplicationId()}/instruments", params, callback).executeAsync()
    }

    /** Whether the thread's stack holds the app's own code, not only the platform's. */
    @JvmStatic
    fun isValidThread(thread: Thread): Boolean =
        thread.stackTrace.any { frame -> platformPackages.none { frame.className.startsWith(it) } }
}
