/*
 * Robolectric test of the ANR path: a shadow ActivityManager reports a not-responding error state
 * for this process, AnrDetector writes report files into the ANR directory, and AnrReporter sends
 * the stored reports in one GraphRequest. The test checks that a repeated stack is stored once and
 * that only the sent files are removed afterwards.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import com.facebook.GraphRequest
import core.AppContext
import instrument.FileHelper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import android.os.Looper
import android.os.Process
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrTest.ErrorStateShadow::class])
class AnrTest {
    @Implements(ActivityManager::class)
    class ErrorStateShadow : ShadowActivityManager() {
        /** Not responding, as seen from the main thread (the checker that the app schedules sees none). */
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? =
            if (Looper.myLooper() != Looper.getMainLooper()) null else listOf(ProcessErrorStateInfo().apply {
            // The uid is this process's own, so the entry matches the running app.
            condition = ProcessErrorStateInfo.NOT_RESPONDING
            uid = Process.myUid()
            shortMsg = "Input dispatching timed out"
        })
    }

    @Test
    fun anrIsStoredOnceAndOnlyTheSentReportsAreCleared() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        val manager = app.getSystemService(ActivityManager::class.java)
        repeat(2) { AnrDetector.reportAnrState(manager) } // the same stuck stack twice
        val dir = FileHelper.getAnrDir()!!
        // Two reports of the same stack leave a single file.
        assertEquals(1, dir.list()!!.size)

        // Five more reports with empty call stacks and timestamps 1 to 5 are written beside the
        // stored one.
        for (time in 1..5) {
            File(dir, "anr_log_$time.json").writeText(JSONObject().put("callstack", "[]").put("timestamp", time).toString())
        }
        AnrReporter.uploadReports()
        // Idling the main looper lets work that the upload posted there finish before the request
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // The newest entry of GraphRequest.sent is the upload.
        val request = GraphRequest.sent.last()
        assertEquals("com.cb.peachu/instruments", request.path)
        val sent = JSONArray(request.params.getString("anr_reports"))
        assertEquals(5, sent.length())
        // The first report carries the shadow's shortMsg as its reason.
        assertEquals("Input dispatching timed out", JSONObject(sent.getString(0)).getString("reason"))
        // Only anr_log_1.json remains, so files that were not in the request stay on disk.
        assertEquals(listOf("anr_log_1.json"), dir.list()!!.toList())
    }
}
