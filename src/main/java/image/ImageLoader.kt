package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image address into a view (nothing for a missing view or an empty address). */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView?) {
        if (view == null || url.isNullOrEmpty()) return
        Glide.with(context).load(url).into(view)
    }
}
