package sdkcore

import core.AppContext

/**
 * The application id that the SDK-like code (app/anr, app/event, app/session) sends and reads
 * settings under: the app's package name.
 */
object AppContextHolder {
    @JvmStatic
    fun getApplicationId(): String = AppContext.context.packageName
}
