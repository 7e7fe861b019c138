package instrument

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the ANR report files (anr_log_<time>.json) of the report folder.
 */
class AnrFileFilter private constructor() : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.matches(Regex("anr_log_[0-9]+\\.json"))

    companion object {
        @JvmField
        val instance: FilenameFilter = AnrFileFilter()
    }
}
