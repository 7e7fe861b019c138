package app.session

import core.AppContext
import storage.KeyValueStore

/**
 * One app session: when it started, when the app was last resumed in it and how often it was
 * resumed after a pause. record() keeps it, so that the next start goes on with it.
 */
class SessionInfo(val startTime: Long, var lastTime: Long?) {
    var resumeCount: Int? = 0

    fun record() {
        store().preferences.edit()
            .putLong(START, startTime)
            .putLong(LAST, lastTime ?: startTime)
            .putInt(RESUMES, resumeCount ?: 0)
            .apply()
    }

    companion object {
        private const val START = "start_time"
        private const val LAST = "last_time"
        private const val RESUMES = "resume_count"

        private fun store() = KeyValueStore(AppContext.context, "app_session")

        /** The recorded session, or null when none is recorded. */
        @JvmStatic
        fun create(): SessionInfo? {
            val store = store()
            val start = store.getLong(START, 0)
            if (start == 0L) return null
            return SessionInfo(start, store.getLong(LAST, start)).apply { resumeCount = store.getInt(RESUMES, 0) }
        }
    }
}
