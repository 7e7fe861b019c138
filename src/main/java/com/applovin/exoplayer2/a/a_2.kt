package com.applovin.exoplayer2.a

// The app's own code under a shrunk name: a deferred task that m_2 (case 0) runs.
class a_2(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun b0(target: a_2) = target.task()
    }
}
