package com.inmobi.media

// The app's own code under a shrunk name: a deferred task that m_2 (case 9) runs.
class b2_2(val task: () -> Unit)
