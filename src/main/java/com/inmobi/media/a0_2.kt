package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case 8) runs.
object a0_2 {
    @JvmStatic
    fun a(task: () -> Unit) = task()
}
