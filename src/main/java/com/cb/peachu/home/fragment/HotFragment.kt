/*
 * A home-screen fragment that shows hosts in a paged grid, with a banner carousel, a horizontal
 * country strip, a country filter pop-up, rank and day-box buttons and a broadcast bar. The
 * presenter loads data and answers through the HomeView callbacks. onRefresh resets page to 1 and
 * onLoadMore advances it, and setAnchorListData, onAnchorList and onAnchorNetError turn each
 * answer into grid content or the empty/error view. country_code is the shared filter:
 * onLanguageList sets it and pushes it into the presenter's live data, which initData observes to
 * load page 1, and any later country choice changes it and refreshes. Visible host ids are batched
 * for exposure reporting, and the day-box dialog can only open once the presenter holds a
 * countdown.
 */
package com.cb.peachu.home.fragment

import app.click.CallAndDialogClickListener
import app.click.ActionClickListener
import app.click.MultiClickListener
import app.click.HomeClickListener
import lifecycle.AppActivityManager
import ad.AdCallback
import ad.AdInfo
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.advert.AdvertFactory
import com.cb.home.HotPresenter
import com.cb.peachu.baseres.SuperLikeDialog
import com.cb.peachu.home.R
import com.cb.peachu.home.activity.RankActivity
import com.cb.peachu.home.adapter.BannerHomeAdapter
import com.cb.peachu.home.adapter.CountryAdapter
import com.cb.peachu.home.adapter.HotAnchorAdapter
import com.cb.peachu.home.databinding.FragmentHotABinding
import com.cb.peachu.home.dialog.LanguageFilterPopupA
import com.app.report.Analytics
import com.cb.router.provider.SignServiceProvider
import com.cb.router.service.sign.IDayBoxCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.dialogmanager.ActivityControllerImpl
import com.library.common.ext.visible
import com.library.common.structure.BaseFragment2
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.yx.Banner
import app.view.HomeView
import dialogcontroller.ActivityController
import dialogqueue.ActivityControllerManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.prefs.GuidePrefs
import app.prefs.UserInfo
import app.click.RouteHelper
import storage.KeyValueStore

/**
 * Open so that another list variant can swap the adapter, the column count and the button
 * listeners through the protected open members. The fragment is its own HomeView and its own
 * refresh/load-more listener.
 */
open class HotFragment : BaseFragment2<HotPresenter, HomeView>(), HomeView, OnRefreshLoadMoreListener {
    // 热门、关注的国家code 默认是ALL
    var country_code: String? = "ALL"
    /**
     * Built only in onLanguageList, and only while a context exists. Until then, every popup?.
     * call, including a filter click, does nothing.
     */
    var popup: LanguageFilterPopupA? = null

    /**
     * Starts with an empty list. onBannerListLoaded fills it and notifies it.
     */
    private val bannerAdapter: BannerHomeAdapter by lazy {
        BannerHomeAdapter(ArrayList())
    }
    var countryAdapter: CountryAdapter? = null

    /**
     * Kept so that a later page-1 result can insert the banner marker row. onBannerListLoaded sets
     * it even when the list is null or empty.
     */
    private var recommendBannerList : List<Banner>? = null
    
    var viewBinding: FragmentHotABinding?=null

    /**
     * Created in initView by createAdapter and null before that, so every callback guards it.
     */
    private var adapter : HotAnchorAdapter ?= null

    private var isUserControl = false
    /**
     * One-based number of the page asked for last. onRefresh sets it to 1, onLoadMore raises it
     * before the request, and an empty or failed later page lowers it again.
     */
    private var page = 1

    //曝光上报
    private val showData: MutableList<String> by lazy { ArrayList<String>() }


    /**
     * Adds the ids of the hosts now visible to showData, skipping the banner marker (id 999). The
     * cast assumes every adapter item is an AnchorBean. showData is a list, so a host seen on two
     * scroll stops is counted twice.
     */
    private fun countShowData(recyclerView: RecyclerView) {
        val showIds = adapter?.list?.let {
            Analytics.getVisibleItems(
                recyclerView,
                it
            )
        }?.mapNotNull { (it as AnchorBean).id.takeIf { id -> id != 999 }?.toString() }?.toMutableList()
        if (!showIds.isNullOrEmpty()) {
            showData.addAll(showIds)
        }
        // Reports in batches. For example, 6 ids and then 5 more make 11, which go out in one
        // event before the buffer is emptied. Fewer than 10 wait for the next scroll stop.
        if (showData.size >= 10) {
            Analytics.trackEvent("anchor_list_page_show",
                mutableMapOf("anchor_id_show" to showData))
            showData.clear()
        }
    }

    /**
     * Returns null for null input, and returns the input unchanged when the adapter has no list
     * yet.
     */
    private fun getNoDuplicateList(data: List<AnchorBean>?): List<AnchorBean>? {
        if (data == null) return null
        var list = data
        if (adapter?.list != null) {
            // Duplicates are found by AnchorBean equality and hash, so this only works as well as
            // those are defined. Going through the set also drops repeats inside the new page; the
            // rest keep the server's order.
            val set: MutableSet<AnchorBean> = LinkedHashSet<AnchorBean>(list)
            set.removeAll(HashSet<AnchorBean>(adapter!!.list))
            list = ArrayList<AnchorBean>(set)
        }
        return list
    }

    /**
     * Differs from onNetError only in its text, its image and empty mode true. Both drop current
     * items and hide the to-top button.
     */
    private fun onEmptyView() {
        adapter?.clear()
        viewBinding?.multipleView?.setNoticeText(R.string.text_no_data)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_no_content)
        viewBinding?.multipleView?.setEmptyMode(true)
        viewBinding?.multipleView?.visibility = View.VISIBLE
        viewBinding?.ivToTop?.visibility = View.GONE
    }

    private fun onNetError() {
        adapter?.clear()
        viewBinding?.multipleView?.setNoticeText(R.string.refresh_error)
        viewBinding?.multipleView?.setImageViewResource(R.drawable.icon_net_error)
        viewBinding?.multipleView?.setEmptyMode(false)
        viewBinding?.multipleView?.visibility = View.VISIBLE
        viewBinding?.ivToTop?.visibility = View.GONE
    }


    private fun setAnchorListData(anchorList: List<AnchorBean>?) {
        // A null or empty first page empties the list. On a later page it changes nothing, and
        // page, which onLoadMore advanced, goes back so that the next load-more asks for it again.
        if (anchorList == null || anchorList.isEmpty()) {
            if (page == 1) adapter?.clear() else page--
            return
        }
        // Any non-empty page shows the to-top button, whether it is the first page or a later one.
        viewBinding?.ivToTop?.visibility = View.VISIBLE
        if (page == 1) {
            adapter?.clear()
            if (anchorList.size > 0) {
                // The marker goes in only when recommend banners exist and the page has at least
                // two hosts. For example, hosts [A, B, C] become [A, marker, B, C]. This mutates
                // the list the presenter handed in.
                if (recommendBannerList?.isNotEmpty() == true && anchorList.size >= 2) {
                    val bannerMarker =  AnchorBean()
                    bannerMarker.id = 999
                    (anchorList as MutableList<AnchorBean>).add(1,bannerMarker)
                }
                adapter?.addAll(anchorList)
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.recyclerView?.scrollToPosition(0)
            }
            // Delayed 300 ms so the new rows are laid out before their visibility is measured for
            // exposure.
            viewBinding?.recyclerView?.let { recyclerView ->
                recyclerView.postDelayed({ countShowData(recyclerView) }, 300)
            }
        } else {
            // Later pages are filtered against the adapter's current list on the main thread, which
            // alone changes that list, in a later message. Items therefore appear after
            // onAnchorList has already checked itemCount.
            Observable
                .just(anchorList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { data -> getNoDuplicateList(data) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    if (!data.isNullOrEmpty()) {
                        adapter?.addAll(data)
                    }
                }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one was running. Whether to
     * show the empty view is then judged on the adapter's item count, not on anchorList.
     */
    override fun onAnchorList(isManual: Boolean, anchorList: List<AnchorBean>?, isRecommond: Boolean) {
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()
        setAnchorListData(anchorList)
        // The no-user notice follows isRecommond on every answer, including an empty one.
        viewBinding?.noUserTv?.visibility = if(isRecommond) View.VISIBLE else View.GONE
        if (adapter != null) {
            if (adapter!!.itemCount <= 0) {
                // 数据为空
                onEmptyView()
            } else {
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.ivToTop?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Existing items stay on screen after a failure. The error view replaces the grid only when
     * nothing is loaded.
     */
    override fun onAnchorNetError() {
        // A failed later page is asked for again by the next load-more.
        if (page > 1) page--
        viewBinding?.refreshLayout?.finishRefresh()
        viewBinding?.refreshLayout?.finishLoadMore()
        if (adapter != null) {
            if (adapter!!.itemCount <= 0) {
                // 数据为空
                onNetError()
            } else {
                viewBinding?.multipleView?.visibility = View.GONE
                viewBinding?.ivToTop?.visibility = View.VISIBLE
            }
        }
    }

    override fun onLabelList(labelList: List<HomeLabel>?){
    }


    /**
     * The recommend banners go to the host adapter even when they are null or empty. The top
     * carousel hides when bannerList has nothing.
     */
    override fun onBannerListLoaded(bannerList: List<Banner>?,recommendBannerList: List<Banner>?) {
        this.recommendBannerList = recommendBannerList
        adapter?.setHomeBanner(recommendBannerList)

        if (bannerList == null || bannerList.isEmpty()) {
            viewBinding?.banner?.visibility = View.GONE
        } else {
            viewBinding?.banner?.visibility = View.VISIBLE
            bannerAdapter.setDatas(bannerList)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    override fun onLikeResult(userId: String?, isLike: Boolean, likeNum: Int) {
    }

    /**
     * languageList is ignored. An empty countList returns early, leaving country_code and the
     * strip as they were.
     */
    override fun onLanguageList(languageList: List<CountryBean>?, countList: List<CountryBean>?) {
        if(countList == null || countList.isEmpty()) return
        countryAdapter?.addAll(countList)
        countryAdapter?.selectUserCountry()
        val userCountryCode = (UserInfo.getInstance().data as KeyValueStore).get("user_country_code","")
        val filterCodes = countList.filter { d -> d.code == userCountryCode }
        // Uses the stored user country when countList contains that code; otherwise it falls back
        // to the first entry's code.
        country_code = if(filterCodes.isEmpty()) countList[0].code else userCountryCode

        // Setting this value triggers the observer in initData, which loads page 1 for the chosen
        // country.
        presenter?.countryCodeLiveData?.value = country_code

        // The pop-up is rebuilt on each call, so it always shows the latest countList.
        popup = if (context != null) {
            LanguageFilterPopupA()
        } else null
        popup?.setData(countList)

    }

    /**
     * With showAnim true, the label shows the "receive" string and the animation plays. Otherwise
     * the label shows content and the animation is paused and reset to its first frame.
     */
    override fun onDayBoxConfig(showAnim: Boolean, content: String?) {
        val dayBoxContent = if (showAnim) getString(R.string.receive) else content
        viewBinding?.dayBoxStatusTv?.text = dayBoxContent
        if (showAnim) {
            viewBinding?.dayBoxBtn?.playAnimation()
        } else{
            viewBinding?.dayBoxBtn?.pauseAnimation()
            viewBinding?.dayBoxBtn?.let { it.frame = it.minFrame.toInt() }
        }
        val prefs = GuidePrefs.instance
        // Opens the dialog automatically once, for users whose role is not 4. The flag is written
        // before the dialog opens, so the dialog does not open automatically again.
        if (!prefs.prefs.get("day_box_show", false) && UserInfo.getInstance().role != 4) {
            prefs.prefs.put("day_box_show", true)
            showDayBoxDialog(false)
        }
    }

    /**
     * Role 4 hides the rank button and both day-box views; every other role shows them.
     */
    override fun onMyRole(role: Int) {
        val show = if (role == 4) View.GONE else View.VISIBLE
        viewBinding?.rankBtn?.visibility = show
        viewBinding?.dayBoxBtn?.visibility = show
        viewBinding?.dayBoxStatusTv?.visibility = show
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNeedEventBus(true)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Pushes the list area below the status bar by that bar's height.
        val coLayoutParam = viewBinding?.coordinatorLayout?.layoutParams as RelativeLayout.LayoutParams?
        coLayoutParam?.topMargin = statusBarHeight
        
        viewBinding?.ivToTop?.visibility = View.VISIBLE
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(this)
        // The adapter is created here, before it is attached, so that a subclass's createAdapter
        // and spanCount decide the grid.
        adapter = createAdapter()
        val layoutManager = GridLayoutManager(context, spanCount)
        viewBinding?.recyclerView?.setLayoutManager(layoutManager)
        viewBinding?.recyclerView?.setAdapter(adapter)
        viewBinding?.multipleView?.setListener {
            viewBinding?.refreshLayout?.autoRefresh()
            viewBinding?.multipleView?.visibility = View.GONE
        }

        //地区分类适配器
        val layout = LinearLayoutManager(context)
        layout.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding?.countryRecyclerview?.layoutManager = layout
        countryAdapter = CountryAdapter(context)
        viewBinding?.countryRecyclerview?.adapter = countryAdapter

        viewBinding?.rankBtn?.setOnClickListener(rankListener())

        viewBinding?.dayBoxBtn?.setOnClickListener(dayBoxListener())

        viewBinding?.dayBoxStatusTv?.setOnClickListener(dayBoxListener())

        viewBinding?.banner?.setAdapter(bannerAdapter)
        viewBinding?.banner?.addBannerLifecycleObserver(this)

        // While the list is settling and isUserControl is false, a step of under 3 px in either
        // direction stops the fling, cutting off its slow tail. For example, dy = 2 stops it,
        // while dy = 3 or dy = -3 does not.
        viewBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && !isUserControl) {
                    if ((dy > -3) && (dy < 3)) {
                        recyclerView.stopScroll()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    isUserControl = false
                }

                // 滑动停止时显示回到顶部按钮
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isUserControl) {
                        val canScrollUp = recyclerView.canScrollVertically(-1)
                        viewBinding?.ivToTop?.visibility = if (canScrollUp) View.VISIBLE else View.GONE
                    }
                    countShowData(recyclerView)
                }
            }
        })
        viewBinding?.ivToTop?.setOnClickListener(toTopListener())

        viewBinding?.ivFilter?.setOnClickListener(filterListener())

        // The new country applies only inside the callback given to RouteHelper.fetchQuery. A null
        // item or a missing context does nothing.
        countryAdapter?.setOnItemClickListener { _, country ->
            if (country == null) return@setOnItemClickListener
            val cxt = context ?: return@setOnItemClickListener

            RouteHelper.fetchQuery(cxt, 4, country.code) {
                country_code = country.code

                viewBinding?.refreshLayout?.let {
                    // Shows the refresh animation without firing the listener. onRefresh is then
                    // called directly so that the request goes out once.
                    it.autoRefreshAnimationOnly()
                    onRefresh(it)
                }

                countryAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reports an ad_call event with the placement's readiness. If the ad is ready and an activity
     * is current, it shows the rewarded ad, reports its show, complete and revenue events, and
     * reopens the day-box dialog 500 ms after the ad is dismissed. Otherwise it opens the dialog
     * at once.
     */
    private fun showAd(){
            val placementId = AdvertFactory.getAdvert().getPlacementId(0)
            val activity: Activity? = AppActivityManager.instance.currentActivity
            val ready = AdvertFactory.getAdvert().isReady(placementId)

            Analytics.trackEvent("ad_call", mutableMapOf("placement_id" to (placementId ?: ""),
                "adFormat" to "RewardedVideo",
                "placement" to "daily_box_receive",
                "ad_if_ready" to ready))
            if (ready && activity != null) {
                AdvertFactory.getAdvert().showRewardedAd(placementId, activity, object : AdCallback {
                    override fun onAdComplete(adInfo: AdInfo?) {
                        Analytics.trackEvent("ad_complete", mutableMapOf("placement_id" to (adInfo!!.placementId ?: ""),
                            "adFormat" to (adInfo.adFormat ?: ""),
                            "placement" to "daily_box_receive"))
                    }

                    override fun onAdShow(adInfo: AdInfo?) {
                        Analytics.trackEvent("ad_show", mutableMapOf("placement_id" to (adInfo!!.placementId ?: ""),
                            "adFormat" to (adInfo.adFormat ?: ""),
                            "placement" to "daily_box_receive"))
                    }

                    override fun onAdRevenue(adInfo: AdInfo?) {
                        Analytics.trackEvent("ad_revenue", mutableMapOf("countryCode" to (adInfo!!.countryCode ?: ""),
                            "revenue" to adInfo.revenue,
                            "currency" to (adInfo.currency ?: ""),
                            "networkName" to (adInfo.networkName ?: ""),
                            "adUnitild" to (adInfo.adUnitId ?: ""),
                            "adFormat" to (adInfo.adFormat ?: ""),
                            "placement" to "daily_box_receive"))
                    }

                    override fun onAdDismiss(adInfo: AdInfo?) {
                        // The delay is posted on the binding root, so nothing runs if the view
                        // binding is already null.
                        viewBinding?.let {it -> it.root.postDelayed({
                            showDayBoxDialog(true)

                             },500)
                        }
                    }
                })
            } else {
                showDayBoxDialog(true)
        }
    }

    /**
     * Opens the treasure-box dialog with the presenter's remaining and total seconds. A remaining
     * time of 0 or less is passed as the ready flag; for example, 0 passes true.
     */
    fun showDayBoxDialog(isUserAction: Boolean) {
        val time = presenter?.leftSeconds
        val maxTime = presenter?.totalSeconds
        // No countdown loaded yet: it asks for the config and returns without a dialog. The dialog
        // then opens only on a later call.
        if (time == null) {
            // 这个时候开始刷新天天领宝箱按钮
            presenter?.refreshDayBoxConfig()
            return
        }
        if (context == null) return
        SignServiceProvider.showTreasureBoxDialog(
            requireContext(),
            isUserAction, time <= 0, time, maxTime,presenter?.turntableConfig,object :IDayBoxCallback{
                // Refreshes the day-box config, then removes the host activity's controller from
                // the manager, detaches that controller's lifecycle observer and clears the
                // manager's map and current entry. The host context must be an ActivityController
                // for the cast to hold.
                override fun onRefreshDayBoxConfig() {
                    presenter?.refreshDayBoxConfig()
                    // 解除当前页面控制器的生命周期监听，并清空控制器管理
                    val manager = ActivityControllerManager.getInstance()
                    val controller = context as ActivityController
                    val simpleName = controller.controllerClass.simpleName
                    val reference = (manager.controllerMap as HashMap<String, WeakReference<ActivityControllerImpl>>).remove(simpleName)
                    if (reference != null) {
                        val impl = reference.get()
                        if (impl != null) {
                            impl.controllerLifecycle?.removeObserver(impl)
                        }
                    }
                    val current = ActivityControllerManager.getInstance()
                    (current.controllerMap as HashMap<String, WeakReference<ActivityControllerImpl>>).clear()
                    current.controllerMap = null
                    ActivityControllerManager.current = null
                }
            })
    }

    private fun trackEnterEvent(list_name: String?) {
        Analytics.trackEvent("anchor_list_page",mutableMapOf("list_name" to (list_name ?: "")))
    }

    private fun trackLeaveEvent(list_name: String?) {
        Analytics.trackEvent("left_anchor_list_page",mutableMapOf("stay_duration" to getStayDuration(),"list_name" to (list_name ?: "")))
    }

    /**
     * On every resume, it logs entry for the current country and reloads the banners.
     */
    override fun onResume() {
        super.onResume()
        trackEnterEvent(country_code)
        presenter?.getBannerList()
    }


    override fun createPresenter(): HotPresenter? = initPresenter(HotPresenter::class.java)

    /** The list's adapter and columns: list "a" shows two hosts a row. */
    protected open fun createAdapter() = HotAnchorAdapter(context)

    protected open val spanCount = 2

    override fun getLayoutResId(): Int = R.layout.fragment_hot_a

    override fun initData() {
        // Each new country code loads page 1 with isManual false. page itself is not reset here.
        presenter?.countryCodeLiveData?.observe(this) {
            presenter?.getAnchorList(1, it, false, 0)
        }
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentHotABinding.bind(it) }
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. onAnchorNetError, or an empty answer in setAnchorListData,
        // lowers it again.
        page++
        presenter?.getAnchorList(page, country_code, true, 0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Country selection also calls this directly, so it must start again from page 1 and hide
        // the empty/error view.
        page = 1
        viewBinding?.multipleView?.visibility = View.GONE
        presenter?.getAnchorList(page, country_code, true, 0)
        presenter?.getBannerList()
    }

    override fun onPause() {
        super.onPause()
        trackLeaveEvent(country_code)
        // Two leave events are sent on each pause: one with list_name and this one without it.
        Analytics.trackEvent("left_anchor_list_page",mutableMapOf("stay_duration" to getStayDuration()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SignServiceProvider.dismissDayBoxDialog()

        (activity?.window?.decorView as ViewGroup?)?.removeView(viewBinding?.root)
        popup?.dismissDialog()
    }

    /**
     * As a sticky subscriber, it also receives the last broadcast posted before registration.
     * Nothing shows unless the broadcast carries a gift.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastEvent(broadcastDataList: BroadcastDataList?) {
        broadcastDataList?.gift?.let { it ->
            viewBinding?.broadcastView?.visible()
            viewBinding?.broadcastView?.setOnClickListener {
                Analytics.trackEvent("click_broadcast",mutableMapOf("source_page" to "anchor_list_page"))
                SuperLikeDialog().showDialog(requireActivity(),null)
            }
            viewBinding?.broadcastView?.showBroadcast(true, R.color.color_3, it) {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage?) {
        if (event ==null) return
        // Event 9001 refreshes the list. Event 9015 also dismisses the filter pop-up first.
        when(event.type){
            9001 ->{
                viewBinding?.refreshLayout?.autoRefresh()
            }

            9015 ->{
                popup?.dismissDialog()
                viewBinding?.refreshLayout?.autoRefresh()
            }
        }

    }

    /** The rank, day-box, to-top and filter buttons' listeners (list B has its own kinds). */
    protected open fun rankListener(): View.OnClickListener = HomeClickListener(this, 7)
    protected open fun dayBoxListener(): View.OnClickListener = ActionClickListener(this, 5)
    protected open fun toTopListener(): View.OnClickListener = CallAndDialogClickListener(this, 3)
    protected open fun filterListener(): View.OnClickListener = MultiClickListener(this, 4)

    /**
     * Handlers that take the fragment as an argument and run inside it through with, so they reach
     * its private state without capturing it.
     */
    companion object {
        @JvmStatic
        fun onRankClick(fragment: HotFragment, v: View) = with(fragment) {
            startActivity(Intent(v.context, RankActivity::class.java))
            Analytics.thinkingSdk?.track("click_rang",null)
            Analytics.firebaseAnalytics?.logEvent("click_rang",null)
        }

        /** The day-box button and its status text. */
        @JvmStatic
        fun onDayBoxStatusClick(fragment: HotFragment, v: View) = with(fragment) {
            // Logs to both sinks and opens the day-box dialog as a user action. With no countdown
            // loaded, showDayBoxDialog only asks for the config.
            Analytics.thinkingSdk?.track("click_daily_box",null)
            Analytics.firebaseAnalytics?.logEvent("click_daily_box",null)
            showDayBoxDialog(true)
        }

        /** The to-top button: back to the top, and the list loads again. */
        @JvmStatic
        fun onRefreshClick(fragment: HotFragment, v: View) = with(fragment) {
            // Smooth-scrolls to the first row and starts a refresh with its animation, which
            // reloads page 1.
            viewBinding?.recyclerView?.smoothScrollToPosition(0)
            viewBinding?.refreshLayout?.autoRefresh()
        }

        /** The country filter pop-up; a choice goes through RouteHelper.fetchQuery. */
        @JvmStatic
        fun onFilterClick(fragment: HotFragment, v: View) = with(fragment) {
            // Does nothing until onLanguageList has built the pop-up. The current country_code is
            // passed so the pop-up can mark it.
            popup?.showLangagePopup(country_code,v,object : LanguageFilterPopupA.LanguageSelectListener {
                override fun onCountrySelected(country: CountryBean) {
                    val cxt = context ?: return

                    // Like a tap on the country strip, the change applies only in the fetchQuery
                    // callback. This callback also moves the strip's selection, logs entry for the
                    // new country and closes the pop-up.
                    RouteHelper.fetchQuery(cxt, 4, country.code) {
                        countryAdapter?.updateSelectIndex(country.code)
                        country_code = country.code
                        trackEnterEvent(country_code)
                    
                        viewBinding?.refreshLayout?.let {
                            it.autoRefreshAnimationOnly()
                            onRefresh(it)
                        }

                        val attr = JSONObject()
                        attr.put("country", country_code)

                        popup?.dismissDialog()
                    }

                }

            })
        }
    }
}
