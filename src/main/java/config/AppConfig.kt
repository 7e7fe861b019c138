package config

import android.util.Log

/**
 * The app's build and server settings. Addresses come from the system property
 * `peachu.base.url` (runs and tests point it at the backend on this machine).
 */
object AppConfig {
    @JvmField
    val APP_ID: Int = 1

    @JvmField
    val APP_KEY: String? = "peachu"

    @JvmField
    val VERSION_NAME: String = "1.0.0"

    /** The backend's base address, ending in '/'. */
    @JvmField
    var BASE_URL: String = System.getProperty("peachu.base.url", "http://localhost:8080/")

    @JvmField
    var WEB_BASE_URL: String = BASE_URL.trimEnd('/')

    @JvmField
    var SHARE_URL_PREFIX: String = "$WEB_BASE_URL/share?code="

    /** 1 = Android. */
    @JvmField
    val platform: Int = 1

    @JvmField
    val channel: String = "google"

    /** 4 = Crashlytics off. */
    @JvmField
    val channelType: Int = 1

    /** 4 = the test environment. */
    @JvmField
    var environment: Int = 1

    @JvmField
    val appType: Int = 38

    @JvmField
    val languageType: Int = 1

    /** "adjust" or "appflyer". */
    @JvmField
    var attributionPlatform: String? = "appflyer"

    @JvmField
    var attributionKey: String? = null

    /** The ad SDK's app id and key, from the backend's app config. */
    @JvmField
    var adAppId: String? = null

    @JvmField
    var adAppKey: String? = null

    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
