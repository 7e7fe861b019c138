/*
 * Creates the shared SessionTracker session only when none exists, leaving an existing one
 * untouched; CrashHandler may skip the run and receives any failure.
 */
package app.session

import app.crash.CrashHandler

internal object SessionStartTask : Runnable {
    override fun run() {
        if (CrashHandler.shouldSkip(this)) return
        try {
            if (SessionTracker.session == null) {
                SessionTracker.session = SessionInfo.create()
            }
        } catch (ex: Throwable) {
            CrashHandler.report(ex, this)
        }
    }
}
