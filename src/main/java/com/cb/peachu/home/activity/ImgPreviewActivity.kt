/*
 * Shows the image at the url extra, loaded by Glide into a full-frame ImageView, with a row of
 * three text buttons (back, save, more) over it. The more button opens a BottomOptionDialog whose
 * single option runs the same save. Saving reads whatever bitmap the ImageView currently holds, so
 * it only writes a file once Glide has set a BitmapDrawable there.
 */
package com.cb.peachu.home.activity

import app.click.CallAndDialogClickListener
import app.click.HomeClickListener
import app.click.MultiClickListener
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.peachu.R
import com.library.common.base.BottomOptionDialog
import androidx.fragment.app.FragmentActivity
import toast.ToastHelper
import java.io.File

/** One image (extra "url") full screen: back, save into the app's pictures, and more (the save option). */
class ImgPreviewActivity : FragmentActivity() {
    private lateinit var image: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        image = ImageView(this)
        val bar = LinearLayout(this)
        listOf(R.string.img_preview_back to MultiClickListener(this, 3), R.string.img_preview_save to HomeClickListener(this, 3),
            R.string.img_preview_more to CallAndDialogClickListener(this, 2)).forEach { (text, listener) ->
            bar.addView(TextView(this).apply { setText(text); setPadding(32, 32, 32, 32); setOnClickListener(listener) })
        }
        // The bar is added after the image so it draws on top of it.
        setContentView(FrameLayout(this).apply { addView(image); addView(bar) })
        Glide.with(this).load(intent.getStringExtra("url")).into(image)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ImgPreviewActivity, v: View) = activity.finish()

        @JvmStatic
        fun onMoreClick(activity: ImgPreviewActivity, v: View) = BottomOptionDialog().apply {
            setOptions(listOf(activity.getString(R.string.img_preview_save))) { onSaveClick(activity, v) }
        }.showDialog(activity, null)

        /** Writes the image shown as a PNG into the app's pictures folder. */
        @JvmStatic
        fun onSaveClick(activity: ImgPreviewActivity, v: View) {
            // Before loading finishes, or with a drawable that is not a BitmapDrawable, nothing is
            // saved and no toast appears.
            val bitmap = (activity.image.drawable as? BitmapDrawable)?.bitmap ?: return
            // Goes to the app-specific external pictures folder, and the millisecond timestamp in
            // the name keeps successive saves from overwriting each other.
            val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "img_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality value 100 has no effect; use closes the stream even
            // if compress throws.
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            ToastHelper.getInstance().show(R.string.img_preview_saved)
        }
    }
}
