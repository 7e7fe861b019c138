/*
 * Drives the home screen: on start it registers for bus events and fetches the A/B layout mode,
 * and each lifecycle resume goes through showAblumTips, which either asks the view for album tips
 * or falls through to doOnResume. The first time doOnResume runs, it fires the one-time home
 * loads: reward check, say-hi list, languages, new-user pack, popup ad and sign-in config. Every
 * run of doOnResume also does the floating ad check. Results come back through ResponseCallback
 * objects and go to the attached view or to the LiveData fields, and one-shot flags persist in the
 * user's key-value store.
 */
package com.cb.home

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.cb.router.provider.StoreServiceProvider
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.AdsData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.HomeModel
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import app.prefs.AbTestPrefs
import app.prefs.UserInfo
import network.RequestParams
import storage.KeyValueStore
import transformer.LoadingTransformer
import app.view.HomeDialogView

class HomePresenter : BaseUIPresenter<HomeDialogView>() {
    /**
     * Each model is created on first use with the presenter's lifecycle, and the requests below
     * pass homeModel.lifecycle back into request().
     */
    private val homeModel by lazy {
        HomeModel(lifecycle)
    }
    private val userModel by lazy {
        UserModel(lifecycle)
    }
    private val commonModel: CommonModel by lazy {
        CommonModel(lifecycle)
    }

    /**
     * Holds the new-user pack product read from StoreServiceProvider; it is filled during the
     * first init and again on event 9001.
     */
    val productLiveData: MutableLiveData<Product> by lazy { MutableLiveData() }

    /**
     * Receives the value 1 whenever an event with code 9001 arrives.
     */
    val stopCountDown: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Never reset, so the one-time loads in doOnResume run at most once per presenter instance.
     */
    private var isInit = false

    /**
     * Within this class it is called only from showAblumTips, so while album tips are shown on
     * resume the first-time loads wait for a later resume.
     */
    fun doOnResume() {
        if (!isInit) {
            isInit = true
            haveReward()
            getRecommendAnchor()
            getHomeLanguage()
            getRechargeNewUserPackData()
            getAd()
            getSignInConfig()
        }
        // Runs on every call, unlike the block above; the one-day throttle lives inside
        // getFloatAd.
        getFloatAd()
    }

    val languageData: MutableLiveData<CountryData> by lazy { MutableLiveData() }

    /**
     * Delivered on the main thread because the handler writes LiveData through setValue, which
     * requires it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage) {
        when (event.eventCode) {
            9001 -> {
                stopCountDown.value = 1
                // The cached pack is cleared before re-reading, so getRechargeNewUserPackData
                // publishes the provider's fresh state.
                StoreServiceProvider.clearNewPkgProduct()
                getRechargeNewUserPackData()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        showAblumTips()
    }

    override fun onDetach() {
        // Pairs with registerEventBus in start(); without it the bus would keep delivering events
        // to a detached presenter.
        unRegisterEventBus()
    }


    override fun start() {
        registerEventBus()
        // Unlike the home loads, the A/B config is fetched on every start, not guarded by isInit.
        getAbConfig()
        Log.d("TAG", "start: isInit=$isInit")
    }


    /**
     * 打招呼
     */
    fun getSayHiAnchorList() {
        // Successful results go to the view with the second argument true; failures are dropped
        // silently.
        val responseCall: ResponseCallback<SayHiData> = object : ResponseCallback<SayHiData>() {
            override fun onResult(response: BaseResponse<SayHiData>?) {
                if (null != response && response.isSuccess) {
                    view?.onSayHi(response.data, true)
                }
            }

            override fun onFailure(e: Throwable?) {}
        }
        homeModel.request(homeModel.api().getSayHiList(RequestParams().body()), homeModel.lifecycle, responseCall)
    }


    private fun getAd() {
        commonModel.getAds(
            3,
            object : ResponseCallback<AdsData>() {
                override fun onResult(response: BaseResponse<AdsData>?) {
                    if (null != response && response.isSuccess) {
                        // Request type 3 feeds the ad dialog; a null or empty list shows nothing.
                        val list: List<AdsBean>? = response.data?.list
                        //判断广告数据是否为空
                        if (null == list || list.isEmpty()) return
                        view?.onAdDialog(list)
                    }
                }

                override fun onFailure(e: Throwable?) {}
            },
        )
    }

    private fun getFloatAd() {
        commonModel.getAds(
            2,
            object : ResponseCallback<AdsData>() {
                override fun onResult(response: BaseResponse<AdsData>?) {
                    if (null != response && response.isSuccess) {
                        val list: List<AdsBean>? = response.data?.list
                        //判断广告数据是否为空
                        if (null == list || list.isEmpty()) return
                        // pop_ad_show_time is 0 until the first fetch, then 1 as a marker, then
                        // the epoch millis of the last shown popup.
                        var showAd = false
                        val userInfo = UserInfo.getInstance()
                        // Example: the first run reads 0, writes 1 and shows nothing; the next run
                        // reads 1, so now minus 1 is far above 86,400,000 ms and the ad shows;
                        // afterwards it shows again only after more than 24 hours.
                        val curTime = (userInfo.data as KeyValueStore).getLong("pop_ad_show_time", 0L)
                        //如果是第一次弹窗广告，只记录标记不弹出
                        if (curTime == 0L) {
                            (userInfo.data as KeyValueStore).putLong("pop_ad_show_time", 1L)
                        } else {
                            //如果距上次弹窗时间大于一天
                            if (System.currentTimeMillis() - curTime > (1000 * 3600 * 24).toLong()) {
                                showAd = true
                            }
                        }
                        if (showAd) {
                            view?.onFloatAd(list)
                            (UserInfo.getInstance().data as KeyValueStore).putLong("pop_ad_show_time", System.currentTimeMillis())
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {}
            },
        )
    }

    private fun haveReward() {
        userModel.getAccountInfo(object : ResponseCallback<AccountData>() {
            override fun onResult(response: BaseResponse<AccountData>?) {
                if (null != response && response.isSuccess) {
                    // Null data ends the callback without touching the reward flag.
                    val account = response.data ?: return
                    val totalSeconds = account.seconds
                    val totalCards = account.free_cards
                    // The dialog needs remaining seconds or free cards, and the user_is_reward_
                    // flag, written right after showing, lets it appear at most once per stored
                    // user data.
                    if (totalSeconds > 0 || totalCards > 0) {
                        if (!(UserInfo.getInstance().data as KeyValueStore).getBoolean("user_is_reward_", false)) {
                            view?.onReward60sDialog(totalSeconds)
                            (UserInfo.getInstance().data as KeyValueStore).putBoolean("user_is_reward_", true)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?) {}
        })
    }

    private fun getSignInConfig() {
        commonModel.getSignInConfig(object : ResponseCallback<SignInConfig>() {
            override fun onFailure(e: Throwable?) {
                Log.e("HomePresenter", "e:" + e?.message)
            }

            // Unlike the other callbacks, the result reaches the view without a success check, so
            // onSignIn may receive null.
            override fun onResult(response: BaseResponse<SignInConfig>?) {
                Log.i("HomePresenter", "first:" + response?.data?.first)
                Log.i("HomePresenter", "checkin:" + response?.data?.checkin)
                view?.onSignIn(response?.data)
            }
        })
    }

    fun getRecommendAnchor() {
        getSayHiAnchorList()
    }

    /**
     * @param anchorIdList 要打招呼的主播ID列表
     */
    fun sayHi(anchorIdList: List<Int>) {
        // The response is ignored through EmptyCallback.
        val responseCall: ResponseCallback<Any> = EmptyCallback()
        val params = RequestParams()
        // The ids are sent as a JSON array under anchor_id_list; an empty list sends an empty
        // array.
        params.put("anchor_id_list", JSONArray(anchorIdList))
        homeModel.request(homeModel.api().sayHi(params.body()), homeModel.lifecycle, responseCall)
    }

    fun showAblumTips() {
        // Tips show only when open_album_tip is unset and role equals 4; this class never writes
        // open_album_tip, so doOnResume is skipped on every such resume.
        if (!(UserInfo.getInstance().data as KeyValueStore).getBoolean("open_album_tip", false) && UserInfo.getInstance().role == 4) {
            view?.onAblumTips()
        } else {
            doOnResume()
        }
    }

    private fun getHomeLanguage() {
        val responseCall: ResponseCallback<CountryData> = object : ResponseCallback<CountryData>() {
            override fun onResult(response: BaseResponse<CountryData>?) {
                // Null or unsuccessful responses leave the previous languageData value in place.
                if (null == response || !response.isSuccess) return
                languageData.value = response.data
            }

            override fun onFailure(e: Throwable?) {}
        }
        // The list is requested for the current AppConfig.languageType.
        val lang = AppConfig.languageType
        homeModel.request(homeModel.api().getLanguageList(lang), homeModel.lifecycle, responseCall)
    }

    //新用户专享礼包获取
    private fun getRechargeNewUserPackData() {
        // Read synchronously from the provider with no network call; setting the value requires
        // the main thread.
        val product = StoreServiceProvider.getNewPackProduct()
        productLiveData.value = product
    }

    private fun getAbConfig() {
        val observable = UserRepo.userService.getAbConfig(RequestParams().body())
        val responseCallback: ResponseCallback<AbConfig> =
            object : ResponseCallback<AbConfig>() {
                override fun onResult(response: BaseResponse<AbConfig>?) {
                    if (null != response && response.isSuccess) {
                        // Only an index_list equal to "double_list" selects "a"; any other value,
                        // including null data, selects "b".
                        var testMode = if (response.data?.index_list.equals("double_list")) {
                            "a"
                        } else {
                            "b"
                        }
                        Log.i("HomePresenter", "testMode:$testMode")
                        //只保存a或b，其他值按a处理
                        if (testMode.equals("a", ignoreCase = true) || testMode.equals("b", ignoreCase = true)) {
                        } else {
                            testMode = "a"
                        }
                        Log.i("HomePresenter", "ABTestMode testMode:$testMode")
                        Log.i("HomePresenter", "ABTestMode testMode:" + testMode.lowercase())
                        // The mode is saved lowercased under home_list so both fallback paths can
                        // reuse it.
                        AbTestPrefs.instance.prefs.putString("home_list", testMode.lowercase())
                        view?.onIntoAOrB(testMode)
                    } else {
                        //请求不成功时使用本地保存的模式
                        val userModeInfo =
                            AbTestPrefs.instance.prefs.getString("home_list", "a").lowercase()
                        view?.onIntoAOrB(userModeInfo)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    //如果api访问失败，使用本地保存的模式
                    val userModeInfo =
                        AbTestPrefs.instance.prefs.getString("home_list", "a").lowercase()
                    view?.onIntoAOrB(userModeInfo)
                }
            }
        // If getAbConfig returns null, the safe calls skip the request and the view receives no
        // mode at all.
        observable?.compose(LoadingTransformer(null))?.subscribe(responseCallback)
    }
}
