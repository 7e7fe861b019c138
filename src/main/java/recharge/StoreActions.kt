package recharge

import com.cb.router.provider.StoreServiceProvider
import lifecycle.AppActivityManager

/** The app's shared no-argument store actions. */
object StoreActions {
    /** Opens the coin store (the coin charge dialog) on the screen in front, with the yx pages' source 19. */
    @JvmField
    val openCoinStore = Runnable {
        AppActivityManager.instance.currentActivity?.let { StoreServiceProvider.showCoinChargeDialog(it, 19, null) }
    }
}
