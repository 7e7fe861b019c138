/*
 * Shows a list of YxBean items as square cover images. Each bind sizes the cover view to half the
 * screen width less 16 pixels, loads the item's cover URL with Glide and sets a click handler. A
 * click opens the web activity route through ARouter with the item's yxUrl, then reports a
 * click_yx analytics event with the item's id, name and URL.
 */
package com.cb.yx.adapter

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.app.report.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.yx.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.yx.YxBean

import imageloader.GlideOptionsCache

class YxListAdapter(private val context: Context) : BaseRVAdapter<YxBean>(context) {
    /**
     * Computed once per adapter, on first use, from the screen width in pixels; on a 1080 px wide
     * screen it is 1080 / 2 - 16 = 524, used as both width and height.
     */
    private val size by lazy {
        val screenWidth = context.resources.displayMetrics.widthPixels
        screenWidth / 2 - 16
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_yx_list
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val item = mList[position]
        val cover = holder?.getView(R.id.iv_cover) as ImageView?
        cover?.layoutParams?.apply {
            width = size
            height = size
        }
        val url = item.cover
        GlideOptionsCache.cachedOptions = null
        // Any exception from Glide is printed and the bind continues.
        if (cover != null) {
            try {
                if (GlideOptionsCache.cachedOptions == null) {
                    Glide.with(context).load(url).into(cover)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(url)
                    builder.apply(GlideOptionsCache.cachedOptions!!).into(cover)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The lambda captures this position's item, so a reused holder gets a handler for its new
        // item on each bind.
        cover?.setOnClickListener {
            handleYxClick(item, it)
        }
    }

    private fun handleYxClick(item: YxBean, view: View) {
        val bundle = Bundle().apply {
            putString("source", "yx_list")
        }
        bundle.putString("url", item.yxUrl)
        ARouter.getInstance().build("/yx/web/activity").with(bundle).navigation()
        val params = mapOf(
            "yx_id" to item.id,
            "yx_name" to item.name,
            "url" to item.yxUrl
        )
        Analytics.trackEvent("click_yx", params)
    }
}
