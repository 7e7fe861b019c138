/*
 * Feeds the VIP ticket dialog's banner, one page per VipEquity, each inflated from
 * item_banner_equity. On each bind the icon is loaded with ImageLoader and the name and text are
 * set from that item. A null list is replaced by an empty one, so the banner then has no pages.
 */
package com.cb.peachu.storeui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.storeui.R
import com.net.httpworker.entity.VipEquity
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

/** The VIP privileges of the VIP ticket dialog's banner: icon, name and text, one a page. */
class BannerItemAdapterPop(data: List<VipEquity>?, private val context: Context) :
    BannerAdapter<VipEquity, BannerItemAdapterPop.Holder>(data ?: emptyList()) {

    /**
     * Finds the three views once, when the page is created, so binding only has to set values on
     * them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_equity_icon)
        val name: TextView = view.findViewById(R.id.tv_equity_name)
        val desc: TextView = view.findViewById(R.id.tv_equity_desc)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_banner_equity, parent, false))

    override fun onBindView(holder: Holder, data: VipEquity, position: Int, size: Int) {
        ImageLoader.load(context, data.icon, holder.icon)
        holder.name.text = data.name
        holder.desc.text = data.desc
    }
}
