package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case 10) runs.
class j1_2(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun g(target: j1_2) = target.task()
    }
}
