package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case else) runs.
class x1_2(val task: () -> Unit)
