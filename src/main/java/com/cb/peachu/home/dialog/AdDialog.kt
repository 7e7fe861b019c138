/*
 * Shows a non-cancelable advertising dialog whose wide image comes from an AdsBean parcelled under
 * the key "ads". parseBundle must set adsBean before initView runs, because initView dereferences
 * it with !!. initView then loads the image with a shared placeholder and error drawable and wires
 * the close and image clicks.
 */
package com.cb.peachu.home.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.peachu.home.R
import com.library.common.base.BaseCenterDialog
import com.net.httpworker.entity.AdsBean
import imageloader.GlideOptionsCache
import imageoptions.GlideRequestOptions

open class AdDialog() : BaseCenterDialog() {
    private var adsBean: AdsBean? = null
    private var adImg: ImageView? = null
    override fun initView(view: View?) {
        dialogCancelable = false
        dialogCanceledOnTouchOutside = false
        adImg = view!!.findViewById<ImageView>(R.id.iv_ad_home)
        val ctx = context
        val widePic = adsBean!!.wide_pic
        val imageView = adImg
        val placeholder = R.drawable.icon_refresh_placeholder
        // The same drawable serves as the placeholder while loading and as the image for a failed
        // load. The options are also stored in the shared GlideOptionsCache, where they stay until
        // another screen clears them.
        val options = GlideRequestOptions.placeholderOf(placeholder).error(placeholder)
        GlideOptionsCache.options = options
        if (ctx != null && imageView != null) {
            try {
                if (options == null) {
                    Glide.with(ctx).load(widePic).into(imageView)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(ctx).load(widePic)
                    builder.apply(GlideOptionsCache.options!!).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener() {
            dismissDialog()
        }
        // The image click is handed to AdClickListener together with both the bean and this
        // dialog.
        view.findViewById<View>(R.id.iv_ad_home).setOnClickListener(AdClickListener(adsBean, this))
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_ad_home,container,false)
    }

    override fun initData() {

    }

    override fun setDialogWidthRate(): Float {
        // MATCH_PARENT is returned as a Float instead of a fraction, and BaseCenterDialog decides
        // how to apply it.
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun parseBundle(bundle: Bundle?) {
        adsBean = bundle!!.getParcelable("ads")
    }
}
