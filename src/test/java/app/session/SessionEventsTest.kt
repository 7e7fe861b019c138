/*
 * Checks session logging under Robolectric: resuming after a gap longer than the session timeout
 * replaces the tracked session and logs an end plus a new start, and a start event marked
 * deprecated in the fetched app settings is dropped only once the deprecated-event filter is on.
 * Each test reads the logged events back from the requests kept in GraphRequest.sent, so setUp
 * clears that list. tearDown resets the filter flag, the settings map and the tracked session,
 * which are shared by every test in the run.
 */
package app.session

import android.app.Activity
import app.event.DeprecatedEventFilter
import com.facebook.GraphRequest
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import core.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionEventsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps only requests to the app's activities path and takes the first event name of each, so
     * the list gives the logged events in the order they were sent.
     */
    private fun sentEvents() = GraphRequest.sent.filter { it.path == "${app.packageName}/activities" }
        .map { it.params.getJSONArray("events").getJSONObject(0).getString("_eventName") }

    @Before
    fun setUp() {
        AppContext.context = app
        GraphRequest.sent.clear()
    }

    @After
    fun tearDown() {
        DeprecatedEventFilter.deprecatedEnabled = false
        FetchedAppSettingsManager.settings.clear()
        SessionTracker.session = null
    }

    @Test
    fun aResumeAfterTheTimeOutStartsANewSession() {
        Robolectric.buildActivity(Activity::class.java).setup()
        // Blocks until the tracker's executor has run everything queued before this empty task, so
        // the session made by the activity's resume is set before it is read.
        SessionTracker.executor.submit {}.get()
        val first = SessionTracker.session!!

        // Resumes 61 seconds after the session's last activity, a gap the test expects to exceed
        // the timeout, so the old session ends and a new one starts at exactly that time.
        SessionResumeTask(first.lastTime!! + 61_000, app.packageName, app).run()

        assertNotSame(first, SessionTracker.session)
        assertEquals(first.lastTime!! + 61_000, SessionTracker.session!!.startTime)
        assertEquals(listOf(SessionLogger.EVENT_START, SessionLogger.EVENT_END, SessionLogger.EVENT_START), sentEvents())
    }

    @Test
    fun aDeprecatedEventIsFilteredOnceTheFilterIsOn() {
        FetchedAppSettingsManager.settings[app.packageName] = FetchedAppSettings().apply {
            restrictiveDataSetting = """{"${SessionLogger.EVENT_START}": {"is_deprecated_event": true}}"""
        }
        // The first start is sent with the filter off; after enable() the same start matches the
        // deprecated setting and is dropped, so only one start and the end reach the list.
        DeprecatedEventFilter.deprecatedEnabled = false
        SessionLogger.logStart(app.packageName, appKey = null, context = app)
        DeprecatedEventFilter.enable()
        SessionLogger.logStart(app.packageName, appKey = null, context = app)
        SessionLogger.logEnd(app.packageName, SessionInfo(0, 1000), null)

        assertEquals(listOf(SessionLogger.EVENT_START, SessionLogger.EVENT_END), sentEvents())
    }
}
