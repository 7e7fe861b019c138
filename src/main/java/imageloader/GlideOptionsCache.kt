package imageloader

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide options that a screen sets right before its next load (one slot, under the names its
 * callers use), and the avatar and country-icon loads.
 */
object GlideOptionsCache {
    @JvmStatic
    var options: RequestOptions? = null

    @JvmStatic
    var cachedOptions: RequestOptions?
        get() = options
        set(value) {
            options = value
        }

    @JvmStatic
    var requestOptions: RequestOptions?
        get() = options
        set(value) {
            options = value
        }

    @JvmStatic
    fun loadAvatar(context: Context, url: String?, view: ImageView?, options: RequestOptions) {
        if (view != null) Glide.with(context).load(url).apply(options).into(view)
    }

    @JvmStatic
    fun loadCountryIcon(context: Context, url: String?, view: ImageView?, @DrawableRes placeholder: Int) =
        loadAvatar(context, url, view, RequestOptions.placeholderOf(placeholder).error(placeholder))
}
