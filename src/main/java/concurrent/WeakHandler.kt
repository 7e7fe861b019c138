package concurrent

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/** A main-thread handler that holds its callback weakly, so a pending message keeps no screen alive. */
class WeakHandler(callback: Handler.Callback) {
    private val callbackRef = WeakReference(callback)
    private val handler = Handler(Looper.getMainLooper()) { msg -> callbackRef.get()?.handleMessage(msg) ?: false }

    fun removeCallbacksAndMessages(token: Any?) = handler.removeCallbacksAndMessages(token)
}
