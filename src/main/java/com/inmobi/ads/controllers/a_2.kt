package com.inmobi.ads.controllers

// The app's own code under a shrunk name: a deferred task that m_2 (case 7) runs.
class a_2(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun c(target: a_2) = target.task()
    }
}
