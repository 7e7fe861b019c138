/*
 * Detects when this app's own process is reported as not responding and saves the main thread's
 * stack trace. Each run of the checker looks up the ActivityManager and passes it to
 * reportAnrState, which scans the processes in error state. lastReport persists between runs so an
 * unchanged trace is not saved twice.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import app.crash.CrashHandler
import instrument.FileHelper
import org.json.JSONArray
import core.AppContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {

    val appUid: Int = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the JSON text of the most recently saved trace, so reportAnrState can skip an
     * identical one.
     */
    var lastReport: String = ""
    val checker: AnrChecker = AnrChecker.instance

    class AnrChecker private constructor() : Runnable {
        override fun run() {
            if (CrashHandler.isCrashing(this)) {
                return
            }

            // Ordinary exceptions are swallowed silently; only throwables that are not Exceptions
            // reach handleCrash.
            try {
                val activityManager =
                    AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                reportAnrState(activityManager)
            } catch (_: Exception) {
            } catch (e: Throwable) {
                CrashHandler.handleCrash(e, this)
            }
        }

        companion object {
            val instance: AnrChecker = AnrChecker()
        }
    }


    @JvmStatic
    @VisibleForTesting
    fun reportAnrState(manager: ActivityManager?) {
        if (CrashHandler.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // A null manager throws here and lands in handleCrash, while a null list simply ends
            // the check.
            val state = manager!!.processesInErrorState ?: return
            for (process in state) {
                // Only entries that are both NOT_RESPONDING and owned by this app's uid are
                // recorded.
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val stackArray = JSONArray()
                    for (traceElement in stackTrace) {
                        stackArray.put(traceElement.toString())
                    }
                    val result = stackArray.toString()
                    // For example, if the same stack is seen on two checks, it is saved once, and
                    // only when FileHelper accepts the thread.
                    if (result != lastReport && FileHelper.isValidThread(mainThread)) {
                        lastReport = result
                        InstrumentData(process.shortMsg, lastReport).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashHandler.handleCrash(e, AnrDetector::class.java)
        }
    }
}
