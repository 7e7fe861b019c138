package dialogqueue

import com.library.common.dialogmanager.ActivityControllerImpl
import java.lang.ref.WeakReference

/** The screens that dialogs can be queued on, by class simple name, and the one now resumed. */
class ActivityControllerManager private constructor() {
    var controllerMap: MutableMap<String, WeakReference<ActivityControllerImpl>>? = HashMap()

    companion object {
        private val manager = ActivityControllerManager()

        @JvmField
        var current: ActivityControllerImpl? = null

        /** The manager, with a fresh map if a caller has cleared it to null. */
        @JvmStatic
        fun getInstance(): ActivityControllerManager {
            if (manager.controllerMap == null) manager.controllerMap = HashMap()
            return manager
        }
    }
}
