/*
 * Static helpers that read device identity, locale, package version and display metrics from the
 * application context or a passed context, plus one that switches an activity's locale.
 * getDeviceToken prefers the Android id and otherwise falls back to a random UUID kept in
 * DevicePrefs, so the fallback stays the same across calls once it is written.
 */
package util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.provider.Settings
import app.prefs.DevicePrefs
import com.cb.base.R
import core.AppContext
import java.util.Locale
import java.util.UUID

/** Device, locale, package and size helpers. */
object AppUtil {
    @JvmStatic
    fun getContext(): Context = AppContext.context

    @JvmStatic
    fun getLocale(): String = Locale.getDefault().toString()

    /**
     * Reads the system's first preferred locale from system resources rather than the app's own
     * resources.
     */
    @JvmStatic
    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    @JvmStatic
    fun getDefaultLanguage(): String = getSystemLocale().language

    @JvmStatic
    fun getBundleId(): String = AppContext.context.packageName

    /**
     * A null versionName becomes an empty string.
     */
    @JvmStatic
    fun getVersionName(): String =
        AppContext.context.packageManager.getPackageInfo(AppContext.context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getVersion(): String = getVersionName()

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getDeviceId(): String = getAndroidId() ?: ""

    /** The token a visitor logs in with: the Android id, else an id made once and kept. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceToken(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = DevicePrefs.instance.prefs
        // ifEmpty covers both a first run and a stored empty value: a new UUID is written and
        // returned, and later calls read it back.
        return prefs.getString("device_token", "").ifEmpty {
            UUID.randomUUID().toString().also { prefs.putString("device_token", it) }
        }
    }

    /** The app's icon, shown as its logo. */
    @JvmStatic
    fun getLogoDrawable(context: Context): Drawable? = context.applicationInfo.loadIcon(context.packageManager)

    /** The splash screen's picture. */
    @JvmStatic
    fun getSplashRes(): Int = R.drawable.img_splash

    /** Applies [locale] to the activity's resources; true once it is in use, also when it already was. */
    @JvmStatic
    fun changeLanguage(activity: Activity, locale: Locale): Boolean {
        val resources = activity.resources
        val config = resources.configuration
        // Only the first locale is compared; when it already matches, nothing is changed.
        if (config.locales[0] == locale) return true
        // The default locale is set too, so code that formats with Locale.getDefault follows the
        // new language.
        Locale.setDefault(locale)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        return true
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the height is then 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Multiplies by the screen density, e.g. 10 dp at density 2.75 gives 27.5 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 27.5 becomes 28.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp2px(context, dp) + 0.5f).toInt()
}
