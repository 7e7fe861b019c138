/*
 * Updates the shared SessionTracker.session when the app resumes at the given timestamp. With no
 * session, it creates one and logs a start. Otherwise it compares the gap since lastTime with the
 * fetched session timeout and either ends and restarts the session or counts a resume. Finally it
 * stamps lastTime and records the session; CrashHandler may skip the run and receives any
 * throwable.
 */
package app.session

import android.content.Context
import app.crash.CrashHandler
import core.AppContext
import com.facebook.internal.FetchedAppSettingsManager

internal class SessionResumeTask(
    private val timestamp: Long,
    private val appId: String,
    private val appContext: Context
) : Runnable {
    override fun run() {
        if (CrashHandler.shouldSkip(this)) return
        try {
            val lastTime = SessionTracker.session?.lastTime
            if (SessionTracker.session == null) {
                SessionTracker.session = SessionInfo(timestamp, null)
                SessionLogger.logStart(appId, appKey = SessionTracker.appKey, context = appContext)
            } else if (lastTime != null) {
                val interval = timestamp - lastTime
                val settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(AppContext.context)
                // Seconds become milliseconds, defaulting to 60: a timeout of 60 gives 60000, so a
                // 90000 ms gap restarts the session.
                val timeoutMilliseconds = (settings?.sessionTimeoutInSeconds ?: (60)) * 1000
                if (interval > timeoutMilliseconds) {
                    SessionLogger.logEnd(appId, SessionTracker.session, SessionTracker.appKey)
                    SessionLogger.logStart(appId, appKey = SessionTracker.appKey, context = appContext)
                    SessionTracker.session = SessionInfo(timestamp, null)
                } else if (interval > 1000) {
                    SessionTracker.session?.resumeCount =
                        SessionTracker.session?.resumeCount?.plus(1) ?: 0
                }
            }
            // This runs after every branch, including a freshly created session.
            SessionTracker.session?.lastTime = timestamp
            SessionTracker.session?.record()
        } catch (ex: Throwable) {
            CrashHandler.report(ex, this)
        }
    }
}
