package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case 9) runs.
object d2_2 {
    @JvmStatic
    fun a(target: b2_2) = target.task()
}
