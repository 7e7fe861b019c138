package app.crash

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield of the SDK-like code (app/anr, app/event, app/session): an object whose work threw
 * an error is recorded, and is skipped from then on.
 */
object CrashHandler {
    private const val TAG = "CrashHandler"
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(o: Any): Boolean = crashing.contains(o)

    @JvmStatic
    fun handleCrash(e: Throwable, o: Any) {
        crashing.add(o)
        Log.e(TAG, "disabled after a crash: $o", e)
    }

    @JvmStatic
    fun isDisabled(o: Any): Boolean = isCrashing(o)

    @JvmStatic
    fun shouldSkip(o: Any): Boolean = isCrashing(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) = handleCrash(e, o)

    @JvmStatic
    fun report(e: Throwable, o: Any) = handleCrash(e, o)
}
