package com.applovin.impl.sdk

import com.cb.router.provider.StoreServiceProvider
import lifecycle.AppActivityManager

/** The app's shared no-argument actions that the shrinker placed here. */
object a0_2 {
    /** Opens the coin store (the coin charge dialog) on the screen in front, with the yx pages' source 19. */
    @JvmField
    val x = Runnable {
        AppActivityManager.instance.currentActivity?.let { StoreServiceProvider.showCoinChargeDialog(it, 19, null) }
    }
}
