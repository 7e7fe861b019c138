package toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.library.common.handler.ThreadPool
import core.AppContext

/** Shows short messages; a new toast replaces the one still showing. */
class ToastHelper private constructor() {
    fun show(@StringRes res: Int) = showMessage(AppContext.context.getString(res))

    fun show(text: String?) = showMessage(text)

    fun showToast(@StringRes res: Int) = show(res)

    fun showMessageRes(@StringRes res: Int) = show(res)

    fun showMessage(text: String?) = show(text, Toast.LENGTH_SHORT)

    fun showError(text: String?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: String?, duration: Int) {
        if (text.isNullOrEmpty()) return
        ThreadPool.runOnMainThread { prepare(Toast.makeText(AppContext.context, text, duration)).show() }
    }

    companion object {
        private val helper = ToastHelper()
        private var last: Toast? = null

        @JvmStatic
        fun getInstance(): ToastHelper = helper

        /** Cancels the toast shown before [toast], so that toasts replace each other. */
        @JvmStatic
        fun prepare(toast: Toast): Toast {
            last?.cancel()
            last = toast
            return toast
        }
    }
}
