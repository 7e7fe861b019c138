package transformer

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * ResponseTransformer plus a loading dialog on the given activity while the call runs
 * (no dialog for a null or finishing activity).
 */
class LoadingTransformer<T>(private val activity: Activity?) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        var dialog: Dialog? = null
        return upstream.compose(ResponseTransformer())
            .doOnSubscribe {
                dialog = activity?.takeUnless { it.isFinishing }?.let { host ->
                    Dialog(host).apply {
                        setContentView(ProgressBar(host))
                        setCancelable(false)
                        show()
                    }
                }
            }
            .doFinally { dialog?.dismiss() }
    }
}
