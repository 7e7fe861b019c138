package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import app.crash.CrashHandler
import instrument.AnrFileFilter
import instrument.FileHelper
import org.json.JSONArray
import org.json.JSONException
import com.facebook.GraphResponse
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {

    val reporting = AtomicBoolean(false)

    /**
     * Once per process: uploads the stored reports and checks for a not-responding main thread
     * every half second.
     */
    @JvmStatic
    fun start() {
        if (reporting.getAndSet(true)) return
        uploadReports()
        AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.checker, 0, 500, TimeUnit.MILLISECONDS)
    }

    class ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }

        companion object {
            val instance: ReportComparator = ReportComparator()
        }
    }

    /**
     * Loads ANR files, keeps the reports for which isValid() is true, sorts them and sends at most five
     * under "anr_reports".
     */
    @JvmStatic
    @VisibleForTesting
    fun uploadReports() {
        if (CrashHandler.isCrashing(AnrReporter::class.java)) {
            return
        }

        try {
            if (Utility.isDataProcessingRestricted()) {
                return
            }

            val files: Array<File> =
                FileHelper.getAnrDir()?.listFiles(AnrFileFilter.instance) ?: emptyArray()
            val fileList: MutableList<InstrumentData> = ArrayList(files.size)
            for (report in files) {
                fileList.add(InstrumentData.Builder.load(report))
            }

            val validReports: MutableList<InstrumentData> = ArrayList()
            for (report in fileList) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }

            // The order set by ReportComparator decides which five are sent.
            val sortedReports = validReports.sortedWith(ReportComparator.instance)
            val reportArray = JSONArray()

            // at most 5 reports are sent
            for (i in sortedReports.indices) {
                if (i >= 5) {
                    break
                }
                reportArray.put(sortedReports[i])
            }

            FileHelper.sendReports("anr_reports", reportArray, object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                    try {
                        // Only the sent reports are cleared, and only when there is no error and
                        // "success" is true. A null body fails the check, and a missing key throws
                        // JSONException, which is caught below so nothing changes.
                        if (response.error == null && response.json?.getBoolean("success") == true) {
                            for (report in sortedReports.take(5)) {
                                report.clear()
                            }
                        }
                    } catch (ignored: JSONException) {

                    }
                }
            })
        } catch (e: Throwable) {
            CrashHandler.handleCrash(e, AnrReporter::class.java)
        }
    }
}
