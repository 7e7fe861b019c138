package text

/** Countdown text. */
object CountdownText {
    /** [ms] as hours, minutes and seconds, "HH:mm:ss" (90 000 gives "00:01:30"). */
    @JvmStatic
    fun format(ms: Long): String {
        val s = ms / 1000
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }
}
