/*
 * Shows a list of anchors, each with an avatar and a background image that is visible only on the
 * selected row. The selection is the position held in def_sel, which starts at 1, moves on item
 * clicks and is read back through getSelectAnchor and getSelectIndex.
 */
package com.cb.peachu.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.peachu.home.R
import com.library.common.base.BaseRVAdapter
import com.library.common.holder.SuperViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AnchorBean
import imageloader.GlideOptionsCache

class RecommondAnchorAdapter : BaseRVAdapter<AnchorBean> {

    constructor(context: Context) : super(context)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_recommond_anchor
    }

    /**
     * Falls back to the first anchor when def_sel is past the end of the list. For example, with
     * one item and def_sel at 1 it returns item 0.
     */
    fun getSelectAnchor(): AnchorBean? {
        if (mList.isNullOrEmpty()) {
            return null
        }
        if(mList.size <= def_sel){
            return mList[0]
        }
        return mList[def_sel]
    }

    /**
     * Gives a 1-based index that matches getSelectAnchor. With three items and def_sel at 1 it
     * returns 2, with one item it returns 1, and with no items it returns 0.
     */
    fun getSelectIndex(): Int {
        if (mList.isNullOrEmpty()) {
            return 0
        }
        if(mList.size <= def_sel){
            return 1
        }
        return def_sel+1
    }

    private var def_sel = 1

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val headView = holder?.getView<RoundedImageView>(R.id.avatar_img)
        val backGroundimg = holder?.getView<ImageView>(R.id.background_img)
        val anchorBean = mList[position]
        if (def_sel == position) {
            backGroundimg?.visibility = View.VISIBLE
        } else {
            backGroundimg?.visibility = View.INVISIBLE
        }
        val context = mContext
        val avatar = anchorBean.avatar
        // The shared options are cleared so that a placeholder left there by another screen, such
        // as AdDialog, is not applied to avatars.
        GlideOptionsCache.options = null
        if (context != null && headView != null) {
            try {
                if (GlideOptionsCache.options == null) {
                    Glide.with(context).load(avatar).into(headView)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                    builder.apply(GlideOptionsCache.options!!).into(headView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemViewClick(position: Int, t: AnchorBean?) {
        super.onItemViewClick(position, t)
        def_sel = position
        // Every row is rebound, so the old row hides its background and the new row shows it.
        notifyItemRangeChanged(0, itemCount);
    }
}
