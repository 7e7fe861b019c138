/*
 * Shows a vertical pager of videos passed in through the intent and plays the one on screen. A
 * video not marked free must first go to the presenter as a card order. initData fills the adapter
 * from the "urlList" extra and stores "anchorId". initView wires the pager, whose page callback
 * either requests a card order or calls startPlay, and posts playFirstItem to start page 0. The
 * VideoRecommendView callbacks take the outcome: onCardEnough frees and plays the current item,
 * onCardNotEnough rebinds its start button, and the store dialogs finish the activity when closed.
 * VideoPlayManager's play position and tag decide whether a newly shown page must be started.
 */
package com.cb.peachu.imkit.ui

import app.click.HomeTabClickListener
import app.click.ActionClickListener
import app.click.MultiClickListener
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cachefactory.CacheManagerFactory
import com.cb.base.BaseActivity
import com.cb.im.presenter.VideoRecommendPresenter
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.adapter.VideoRecommendAdapter
import com.cb.peachu.imkit.databinding.ActivityVideoRecommendBinding
import com.cb.peachu.imkit.holder.VideoRecommendHolder
import com.app.report.Analytics
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.invisible
import com.library.common.ext.visible
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.Product
import com.video.videoplayer.SampleCoverVideo
import contract.VideoRecommendView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import playerfactory.PlayerManagerFactory
import playermanager.DefaultPlayerManager
import app.prefs.GuidePrefs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastHelper
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import videoplay.VideoPlayManager

class VideoRecommendActivity : BaseActivity<VideoRecommendPresenter, VideoRecommendView>(), VideoRecommendView,
    OnLoadMoreListener {

    /**
     * Null until initViewBinding gets a non-null root view. Most uses go through ?. and do nothing
     * without it, but the pager position reads use !! and need it set.
     */
    private var binding: ActivityVideoRecommendBinding? = null
    /**
     * Holds the "anchorId" extra from initData, or null when the extra is absent. It is sent with
     * card orders, reports, calls and analytics.
     */
    private var anchorId: String? = ""

    /**
     * Built on first use. Its mList is indexed by pager position in every lookup in this class, so
     * it must stay in step with the pager's pages.
     */
    private val adapter by lazy { VideoRecommendAdapter(
        this
    )
    }

    override
    fun getLayoutResId(): Int
    {
         return R.layout.activity_video_recommend
    }

    override
    fun initViewBinding(view: View?)
    {
        super.initViewBinding(view)
        // A null view leaves binding null, so the whole setup block in initView is skipped.
        binding = if(view != null) ActivityVideoRecommendBinding.bind(view) else null
    }

    /**
     * Stops playback. If something was last played under the VideoRecommendHolder tag at a
     * position other than the current page, it rebinds that page's start button to onCoverClick.
     * Example: last play 0 and page 3 shown, so page 3's button is rebound. If the last play was
     * at 3 or is negative, nothing changes.
     */
    override
    fun onCardNotEnough()
    {

        VideoPlayManager.onPause()
        val pos = binding?.viewPager2?.getCurrentItem()!!
        val lastPlayIndex: Int = VideoPlayManager.instance()
            .playPosition
        val tag: String? = VideoPlayManager.instance()
            .playTag
        if(lastPlayIndex >= 0 && "VideoRecommendHolder" == tag && pos != lastPlayIndex)
        {
            // ViewPager2's first child is its internal RecyclerView.
            // findViewHolderForAdapterPosition returns null for a page that is not laid out, and
            // the is-check then skips it.
            val view = binding?.viewPager2?.getChildAt(0)
            val holder: RecyclerView.ViewHolder? = (view as RecyclerView).findViewHolderForAdapterPosition(pos)
            if(holder is VideoRecommendHolder)
            {
                val curGsyVideoPlayer = holder.getPlayer()
                // Tapping play on a locked video retries the card order
                curGsyVideoPlayer.getStartButton().setOnClickListener {_ ->
                    onCoverClick(
                        curGsyVideoPlayer,
                        this,
                        pos
                    )
                }
            }
        }
    }

    /**
     * Marks the current page's item free in the adapter list, so selecting that page again skips
     * the card order, then tries to start it.
     */
    override
    fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?)
    {
        val pos = binding?.viewPager2?.getCurrentItem()!!
        val data = adapter.mList[pos]
        data.setFree(true)
        startPlay()
    }

    /**
     * Plays the current page only when the last play position is 0 or more, the tag is
     * VideoRecommendHolder, and the position differs from the current page. Example: last play 2
     * and page 2 gives nothing; page 4 gives playPosition(4). With a negative play position it
     * does nothing.
     */
    private
    fun startPlay()
    {
        val currentPos = binding?.viewPager2?.getCurrentItem()!!
        val lastPlayIndex: Int = VideoPlayManager.instance()
            .playPosition
        val tag: String? = VideoPlayManager.instance()
            .playTag
        if(lastPlayIndex >= 0 && "VideoRecommendHolder" == tag && currentPos != lastPlayIndex)
        {
            playPosition(currentPos)
        }
    }

    /**
     * Each store dialog in this class gets the same kind of callback: closing the dialog finishes
     * this activity.
     */
    override
    fun showNewUserGift()
    {
        StoreServiceProvider.showNewUserDialog(this, 16, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })
    }

    override
    fun showFirstChargeVip()
    {
        StoreServiceProvider.showFirstChargeVipDialog(this, 16, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })

    }

    override
    fun showVipChargeDialog()
    {
        StoreServiceProvider.showVipChargeDialog(this, 16, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })
    }

    override
    fun showCoinChargeDialog()
    {
        StoreServiceProvider.showCoinChargeDialog(this, 16, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })
    }

    override
    fun showVipLimit()
    {
    }

    /**
     * Shows the insufficient-balance dialog with false; showAdCard shows the same dialog with
     * true.
     */
    override
    fun showCardCharge()
    {
        StoreServiceProvider.showInsufficientBalanceDialog(this, false, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })
    }

    /**
     * No further pages are fetched: each load-more request only shows a toast. finishLoadMore ends
     * the footer's loading state, which would otherwise stay shown.
     */
    override
    fun onLoadMore(refreshLayout: RefreshLayout)
    {
        ToastHelper.getInstance().showMessage("No more videos, please wait for update")
        refreshLayout.finishLoadMore()
    }

    override
    fun initView(savedInstanceState: Bundle?)
    {

        // These are set on the factories, so every player created afterwards uses the Exo classes
        // until onDestroy puts the defaults back.
        PlayerManagerFactory.playerManagerClass = Exo2PlayerManager::class.java
        CacheManagerFactory.cacheManagerClass = ExoPlayerCacheManager::class.java
        binding?.let{views ->

            views.ivBack.setOnClickListener(MultiClickListener(this, 7))
            views.refreshLayout.setOnLoadMoreListener(this)
            views.tvHistoryRecommend.setOnClickListener(ActionClickListener(this, 12))
            val guidePrefs = GuidePrefs.instance
            // The guide is marked as shown before it is displayed, so a later launch skips the
            // overlay even if it was never tapped.
            if(!guidePrefs.isGuideShown("video_recommend_show"))
            {
                guidePrefs.markGuideShown("video_recommend_show")
                views.llNewGuide.visible()
                views.lottieView.playAnimation()
            }
            views.llNewGuide.setOnClickListener { onNewGuideClick(views, it) }
            views.ivMore.setOnClickListener { onReportClick(it) }
            views.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            views.viewPager2.adapter = adapter
            // Keeps one neighbouring page laid out on each side. This lets playPosition usually
            // find the holder of a page as soon as it is selected.
            views.viewPager2.offscreenPageLimit = 1
            views.viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback()
            {
                override
                // A page not marked free is sent to the presenter as a card order and is not
                // played. A free page goes through startPlay's checks.
                fun onPageSelected(position: Int)
                {
                    super.onPageSelected(position)
                    val data = adapter.mList[position]
                    if(!data.isFree())
                    {
                        presenter?.cardOder(anchorId, data.getId(), "video")
                        return
                    }

                    startPlay()
                }
            })

            // Posted so it runs after the pager has laid out its first page. Run directly, the
            // RecyclerView could not yet return a holder for position 0.
            views.viewPager2.post { playFirstItem() }
            adapter.setOnCallAction(HomeTabClickListener(this, 11))
        }

        val data = presenter?.getAnchorData()
        // Observed with the activity as lifecycle owner, so handleAnchorData is called only while
        // the activity is active.
        data?.observe(this) { handleAnchorData(it) }
    }

    override
    fun showPayInsufficientDialog(code: String)
    {
        StoreServiceProvider.showPayInsufficientDialog(this, code)
    }

    override
    fun onRemoteInfo(anchorData: AnchorData?)
    {
    }

    override
    fun viewAdCoinDialog()
    {
        SignServiceProvider.showViewAdCoinDialog(this)
    }

    override
    fun showAdCard()
    {
        StoreServiceProvider.showInsufficientBalanceDialog(this, true, object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        })
    }

    override
    fun initData()
    {

        // A missing "urlList" extra gives null, which is passed to addAll as it is.
        val content = intent.getSerializableExtra("urlList") as ArrayList<BlurMsgVideoEntity>?
        val anchorIdExtra = intent.getStringExtra("anchorId")
        anchorId = anchorIdExtra
        // The id is parsed with toInt for the profile request, so a non-numeric "anchorId" throws
        // NumberFormatException here.
        if(anchorIdExtra != null)
        {
            Analytics.trackEvent("video_content_page", mutableMapOf<String, Any>("anchor_id" to anchorIdExtra))
            presenter?.getUserProfile(
                anchorIdExtra.toInt()
            )
        }

        adapter.addAll(content)
    }

    override
    fun createPresenter(): VideoRecommendPresenter?
    {
        return initPresenter(VideoRecommendPresenter::class.java)
    }

    override
    fun updateLikeCount(pos: Int, count: Int)
    {
    }

    fun showEmpty()
    {
        ToastHelper.getInstance()
            .showMessageRes(R.string.no_content)
    }

    override
    fun viewAdVipDialog()
    {
        SignServiceProvider.showViewAdVipDialog(this)
    }

    override
    fun setImmersionStatusBar()
    {
        ImmersionBar.with(this)
            .init()
    }

    override
    fun showWillingDiamond()
    {
        StoreServiceProvider.showDiamondWillingDialog(this, 16, (object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        }))
    }

    override
    fun showWillingVip()
    {
        StoreServiceProvider.showVipWillingDialog(this, 16, (object: IStoreCallback
        {
            override
            fun closeDialog()
            {
                finish()
            }

            override
            fun goCharge(product: Product)
            {
            }
        }))
    }

    override
    fun onDestroy()
    {

        // Playback is released after super.onDestroy and after the factories are reset.
        super.onDestroy()
        // Restore the default player and cache managers
        PlayerManagerFactory.playerManagerClass = DefaultPlayerManager::class.java
        CacheManagerFactory.cacheManagerClass = null
        VideoPlayManager.releaseAllVideos()
        // A null anchorId is sent as 0 so the map values stay non-null.
        Analytics.trackEvent("left_video_content_page", mutableMapOf<String, Any>("anchor_id" to (anchorId ?: 0), "stay_duration" to stayDuration))
    }

    private
    fun makeData(): MutableList<String>
    {
        val videos: MutableList<String> = ArrayList()
        videos.add("https://vt1.doubanio.com/202102020903/722442386dcd5076fd70c4ac2bf093bb/view/movie/M/402710160.mp4")
        videos.add("https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8")
        videos.add("https://vt1.doubanio.com/202102011621/94e560ba4d88c562e0768f6339822d99/view/movie/M/402690624.mp4")
        videos.add("https://vt1.doubanio.com/202101120940/a3e7ae32c21341710eaceba2d2e56039/view/movie/M/402680931.mp4")
        videos.add("https://vt1.doubanio.com/202101120938/d05ce0af6cefa6b88dd699e1f8150f2f/view/movie/M/402690672.mp4")
        videos.add("https://vt1.doubanio.com/202102051113/07846ae6e7dd67089ff46a4d070b5f5d/view/movie/M/402690752.mp4")
        return videos
    }

    /**
     * Runs when the start button rebound in onCardNotEnough is tapped. In state 2 the player is
     * paused and nothing else happens. Otherwise, the item at the captured position is either sent
     * for a card order again or started. That position was fixed when the listener was set. If the
     * list no longer reaches it, the IndexOutOfBoundsException is caught and only printed.
     */
    private
    fun onCoverClick(player: SampleCoverVideo, activity: VideoRecommendActivity, position: Int)
    {
        if(player.getCurrentState() == 2)
        {
            player.onVideoPause()
            return
        }

        val videos = activity.adapter.mList
        try
        {
            val data: BlurMsgVideoEntity = videos[position]
            if(!data.isFree())
            {
                activity.presenter?.cardOder(activity.anchorId, data.getId(), "video")
                return
            }

            player.startPlayLogic()
        }

        catch(e: IndexOutOfBoundsException)
        {
            e.printStackTrace()
        }
    }

    override
    fun onPause()
    {
        super.onPause()
        VideoPlayManager.onPause()
    }

    private
    fun onBackClick(view: View)
    {
        finish()
    }

    private
    /**
     * Starts page 0 without checking whether its item is free or looking at VideoPlayManager's
     * last play position.
     */
    fun playFirstItem()
    {
        playPosition(0)
    }

    private
    fun onNewGuideClick(binding: ActivityVideoRecommendBinding, view: View?)
    {
        binding.llNewGuide.invisible()
        binding.lottieView.cancelAnimation()
    }

    private
    fun onHistoryClick(view: View)
    {
        startActivity(Intent(this, HistoryRecordActivity::class.java))
    }

    private
    /**
     * Starts the player of the holder at position, but only if that page is laid out. With no
     * holder, nothing plays and no error is raised.
     */
    fun playPosition(position: Int)
    {
        val view = binding?.viewPager2?.getChildAt(0)
        val holder: RecyclerView.ViewHolder? = (view as RecyclerView).findViewHolderForAdapterPosition(position)
        if(holder is VideoRecommendHolder)
        {
            val player = holder.getPlayer()
            player.startPlayLogic()
        }
    }

    private
    fun onReportClick(view: View)
    {
        // toString turns a null anchorId into the text "null".
        UGCServiceProvider.showPreReportDia(this, 4, anchorId.toString())
    }

    private
    fun handleAnchorData(anchorData: AnchorData)
    {
        anchorData.profile?.like
    }

    companion object
    {
        // The companion exposes the private handlers as static functions that take the activity
        // first, so code holding only an activity reference can call them.
        @JvmStatic
        fun onBackClick(activity: VideoRecommendActivity, view: View) = activity.onBackClick(view)

        @JvmStatic
        fun onHistoryClick(activity: VideoRecommendActivity, view: View) = activity.onHistoryClick(view)

        /** A page's call button: calls the host of the videos. */
        @JvmStatic
        fun onCallClick(activity: VideoRecommendActivity, view: View) =
            CallingServiceProvider.call("video_content_page", activity.anchorId)

        /** Mutes the media sound of the videos, or turns it on again. */
        @JvmStatic
        fun onMuteClick(binding: ActivityVideoRecommendBinding, view: View) {
            // The view's selected flag holds the mute state: each tap flips it, then mutes or
            // unmutes the music stream to match. Flags 0 means no volume panel is shown.
            // ADJUST_MUTE and ADJUST_UNMUTE need API 23 or later.
            view.isSelected = !view.isSelected
            val audio = view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, if (view.isSelected) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, 0)
        }
    }
}
