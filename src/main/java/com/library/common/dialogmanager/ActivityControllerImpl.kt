package com.library.common.dialogmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dialogcontroller.ActivityController
import dialogqueue.ActivityControllerManager
import java.lang.ref.WeakReference

/**
 * Registers a screen with the dialog queue under its class's simple name for as long as the screen
 * lives, and marks it current while it is resumed.
 */
class ActivityControllerImpl(controller: ActivityController) : LifecycleEventObserver {
    private val key: String = controller.controllerClass.simpleName
    val controllerLifecycle: Lifecycle? = controller.controllerLifecycle

    init {
        ActivityControllerManager.getInstance().controllerMap!![key] = WeakReference(this)
        controllerLifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ActivityControllerManager.current = this
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            val map = ActivityControllerManager.getInstance().controllerMap
            if (map?.get(key)?.get() === this) map.remove(key)
            if (ActivityControllerManager.current === this) ActivityControllerManager.current = null
        }
    }
}
