package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case else) runs.
object x2_2 {
    @JvmStatic
    fun b(target: x1_2) = target.task()
}
