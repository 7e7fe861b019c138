package com.applovin.exoplayer2.ui

// The app's own code under a shrunk name: a deferred task that m_2 (case 1) runs.
class f_2(private val task: () -> Unit) {
    fun b() = task()
}
