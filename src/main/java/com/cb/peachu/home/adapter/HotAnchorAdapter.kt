/*
 * Lists hot hosts in rows and shows a recommendation banner carousel in any row whose host id is
 * 999. Each bind picks one of two layouts by that id: host rows show avatar, country icon, level
 * badge, name, online status and a call button, and the banner row pages through the list given to
 * setHomeBanner. The call button places a call through the companion's callAnchor after writing
 * the shared pay event. Tapping a host row opens the host profile screen and records a click event
 * with a 1-based position.
 */
package com.cb.peachu.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cb.peachu.home.R
import com.app.report.Analytics
import com.cb.router.provider.CallingServiceProvider
import com.library.common.base.BaseRVAdapter
import com.library.common.ext.setThrottleClick
import com.library.common.holder.SuperViewHolder
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.entity.yx.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import imageloader.GlideOptionsCache
import app.click.HangUpClickListener
import util.AppUtil

/**
 * 热门主播列表adapter
 */
open class HotAnchorAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {
    /**
     * The banner row's adapter is created from this list when the row is bound, so setHomeBanner
     * must run before that bind for the list to appear.
     */
    private var recommendList: List<Banner>? = null
    private val FEED_BANNER = 1
    private val FEED_DATA = 2
    fun setHomeBanner(homeBannerList: List<Banner>?) {
        recommendList = homeBannerList
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position].id==999) FEED_BANNER else FEED_DATA
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == FEED_BANNER) {
            R.layout.item_feed_recommend_banner;
        } else {
            R.layout.item_hot_anchor
        }

    }
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {

        val type =getItemViewType(position);
        if ( type == FEED_DATA) {
            bindFeedData(holder, position)
        }  else if ( type == FEED_BANNER) {
            bindRecommendBanner(holder)

        }

    }
    private fun bindRecommendBanner(holder: SuperViewHolder?) {

        // Uses the fully qualified carousel type because the entity Banner imported above has the
        // same simple name.
        val bannerView = holder?.getView<com.youth.banner.Banner<*, *>>(R.id.banner_recommend_view)
        val indicator = holder?.getView<CircleIndicator>(R.id.circle_indicator)

        // The indicator is attached without being added to the carousel's own layout, since it
        // already sits in the row, and start() begins auto-paging.
        bannerView?.setIndicator(indicator, false)?.setAdapter(object : BannerImageAdapter<Banner>(recommendList) {
            override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                val url = data.img
                val image = holder.imageView;
                // Each image is first center-cropped and then given corners rounded by 6dp
                // converted to pixels, and the options are written to the shared cache before the
                // load.
                GlideOptionsCache.cachedOptions = RequestOptions().transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(AppUtil.dpToPx(mContext,6.0f)))
                )
                if (mContext != null && image != null) {
                    try {
                        if (GlideOptionsCache.cachedOptions == null) {
                            Glide.with(mContext).load(url).into(image)
                        } else {
                            Glide.with(mContext).load(url).apply(GlideOptionsCache.cachedOptions!!).into(image)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The tapped banner item goes to HangUpClickListener together with this adapter.
                holder.imageView.setOnClickListener(HangUpClickListener(data, this@HotAnchorAdapter, 1))
            }

        })?.start()
    }

    private fun bindFeedData(holder: SuperViewHolder?, position: Int) {
        val dataBean: AnchorBean  = mList[position]
        val avatar = holder?.getView<ImageView>(R.id.iv_avatar)
        val btn: ImageView? = holder?.getView(R.id.iv_video_call)
        val statusIcon: ImageView? = holder?.getView(R.id.iv_online_status)
        val levelImage: ImageView? = holder?.getView(R.id.iv_level)
        val tvName: TextView? = holder?.getView(R.id.tv_name)
        val countryIcon = holder?.getView<ImageView>(R.id.iv_country)
        GlideOptionsCache.loadAvatar(mContext, dataBean.avatar, avatar, RequestOptions.circleCropTransform().placeholder(R.drawable.img_head))
        GlideOptionsCache.loadCountryIcon(mContext, dataBean.country_icon, countryIcon, R.drawable.shape_placeholder)
        levelImage?.setImageResource(getLevelImageRes(dataBean.levels))
        tvName?.text = dataBean.nickname
        // Online status 1 shows offline, 2 busy and 3 online, and any other value leaves the icon
        // unchanged.
        when (dataBean.online) {
            1 -> statusIcon?.setImageResource(R.drawable.ic_offline)
            2 -> statusIcon?.setImageResource(R.drawable.ic_busy)
            3 -> statusIcon?.setImageResource(R.drawable.ic_online)
        }
        // Only is_free 1 gets the free-call icon, and 2 or any other value shows the normal video
        // call button.
        when (dataBean.is_free) {
            1 ->{
                btn?.setImageResource(R.drawable.icon_video_call_free);
            }
            2 ->{
                btn?.setImageResource(R.drawable.btn_discover_videocall);
            }
            else -> {
                btn?.setImageResource(R.drawable.btn_discover_videocall);
            }
        }

        // Taps within 1000 ms of the last one are dropped, so one burst of taps starts one call.
        btn?.setThrottleClick(1000L) { callAnchor(dataBean) }

    }

    /**
     * Clamps the level to 0 through 10 and finds the matching drawable by name. For example, null
     * or -3 gives ic_level_0, 7 gives ic_level_7 and 15 gives ic_level_10.
     */
    private fun getLevelImageRes(level: Int?): Int {
                val levelIndex = when {
            level == null -> 0
            level >= 10 -> 10
            level > 0 -> level
            else -> 0
        }

        return try {
                   mContext.resources.getIdentifier(
                "ic_level_$levelIndex", "drawable", mContext.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception during the lookup falls back to the level 0 badge.
            R.drawable.ic_level_0
        }
    }

    companion object {
        /** Calls the host of a row's call button. */
        @JvmStatic
        fun callAnchor(dataBean: AnchorBean) {
            // The pay event is written before the call is placed, and "double_list_page" and the
            // host id go to the calling service as a string.
            setPaySource(dataBean);
            CallingServiceProvider.call("double_list_page",dataBean?.id.toString())
        }

        private fun setPaySource(bean: AnchorBean) {
            // Changes the fields of the shared payEventValue object: the order source is fixed,
            // and the host id and sub_item are stored as strings.
            val payEvent = payEventValue;
            payEvent.order_source = "anchor_list_call_a";
            payEvent.anchor_id="${bean.id}";
            payEvent.anchor_type="${bean.sub_item}";
            payEventValue = payEvent;
        }
    }

    override fun onItemViewClick(position: Int, bean: AnchorBean) {

        // Opens the host profile route with the tapped host's id, a fixed source, and the flag
        // that this screen was not reached from a chat.
        ARouter.getInstance().build("/home/anchor/activity")
            .withInt("anchorId", bean.id)
            .withString("source","profile_index")
            .withBoolean("isFromChatting",false)
            .navigation()

        val props = mutableMapOf<String, Any>()
        props["anchor_id"] = bean.id
        // The adapter position is 0-based, so the first row is reported as position_id 1.
        props["position_id"] = position + 1
        Analytics.trackEvent("click_anchor", props)

    }
}
