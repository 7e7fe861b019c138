package imageoptions

import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/** Glide request options used by the app's image loads. */
object GlideRequestOptions {
    @JvmStatic
    fun create(): RequestOptions = RequestOptions()

    /** Shows [res] while the image loads. */
    @JvmStatic
    fun placeholderOf(@DrawableRes res: Int): RequestOptions = RequestOptions.placeholderOf(res)

    @JvmStatic
    fun fromResource(@DrawableRes res: Int): RequestOptions = placeholderOf(res)
}
