/*
 * Binds each Banner in a carousel to a rounded image. onCreateHolder inflates the item layout and
 * wraps it in a BannerHolder, whose binding exposes the image view. onBindView loads the banner's
 * img into that view with Glide and attaches a click listener. The static onBannerClick passes the
 * banner's type and jumpConfig, with the holder's context, to RouteHelper under the "yx_banner"
 * tag.
 */
package com.cb.yx.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.click.RouteHelper
import app.click.RouteClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.yx.R
import com.cb.yx.databinding.ItemYxBannerBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.yx.Banner
import com.youth.banner.adapter.BannerAdapter

import imageloader.GlideOptionsCache

class BannerYxAdapter(data: List<Banner>) : BannerAdapter<Banner, BannerYxAdapter.BannerHolder>(data) {
    inner class BannerHolder(val view: View) : RecyclerView.ViewHolder(view) {
       val binding = ItemYxBannerBinding.bind(view)
    }

    override fun onBindView(holder: BannerHolder?, data: Banner?, position: Int, size: Int) {
        val context = holder?.view?.context
        val img: String? = data?.img
        val rivBanner: RoundedImageView? = holder?.binding?.rivBanner
        GlideOptionsCache.cachedOptions = null
        // Loading needs both a context and the image view; any exception from Glide is printed,
        // and the bind still goes on to attach the click listener.
        if (context != null && rivBanner != null) {
            try {
                if (GlideOptionsCache.cachedOptions == null) {
                    Glide.with(context).load(img).into(rivBanner)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(img)
                    builder.apply(GlideOptionsCache.cachedOptions!!).into(rivBanner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The listener is set on every bind, replacing the one left by the view's previous banner,
        // since holders are reused across positions.
        if (holder != null) {
            holder.binding.rivBanner.setOnClickListener(RouteClickListener(data, holder, 3))
        }
    }

    companion object {
        @JvmStatic
        fun onBannerClick(banner: Banner?, holder: BannerHolder, view: View) {
            val jumpInfo = banner?.jumpConfig
            // A null banner or a null type throws a NullPointerException through !!, while a null
            // jumpConfig is passed on as is.
            RouteHelper.navigate(holder.view.context, "yx_banner", banner?.type!!, jumpInfo)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {
        return BannerHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_yx_banner, parent, false))
    }
}
