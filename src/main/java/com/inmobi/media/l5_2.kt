package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case 11) runs.
class l5_2(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun c(target: l5_2) = target.task()
    }
}
