package language

import app.prefs.DevicePrefs
import java.util.Locale

/** The locale of the user's favourite language (DevicePrefs), the system's until one is chosen. */
object LocaleHolder {
    @JvmStatic
    val locale: Locale
        get() = Locale(DevicePrefs.instance.favLanguage)
}
