package com.cb.home

import app.view.CallbackConsumer
import androidx.lifecycle.MutableLiveData
import app.prefs.UserInfo
import app.view.HomeView
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.yx.BannerResponse
import com.net.httpworker.model.HomeModel
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import network.RequestParams
import network.ResponseCallback
import java.util.concurrent.TimeUnit

/**
 * The hot list's data: countries, pages of hosts for a country, the top and in-feed banners and
 * the daily box's countdown.
 */
class HotPresenter : BaseUIPresenter<HomeView>() {
    private val homeModel by lazy { HomeModel(lifecycle) }

    /** The country whose hosts are listed; each new value loads page 1. */
    val countryCodeLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }

    /** Seconds until the daily box opens; null until its config is loaded. */
    var leftSeconds: Long? = null
    var totalSeconds: Long? = null
    var turntableConfig: List<String>? = null
    private var dayBoxCountDown: Disposable? = null

    override fun start() {
        view?.onMyRole(UserInfo.getInstance().role)
        homeModel.request(homeModel.api().getLanguageList(AppConfig.languageType), lifecycle, object : ResponseCallback<CountryData>() {
            override fun onResult(response: BaseResponse<CountryData>?) {
                if (response?.isSuccess == true) view?.onLanguageList(response.data?.list, response.data?.rec_list)
            }
        })
        refreshDayBoxConfig()
    }

    /** True once the banners have answered: page 1 of the hosts waits for them, so that its banner row can go in. */
    private var bannersLoaded = false
    private var pendingFirstPage: (() -> Unit)? = null

    /** Loads [page] of [country]'s hosts; a short page means there are no more. */
    fun getAnchorList(page: Int, country: String?, isManual: Boolean, label: Int) {
        val params = RequestParams().put("page", page).put("page_size", PAGE_SIZE).put("country", country).put("label", label)
        homeModel.request(homeModel.api().getAnchorList(params.build()), lifecycle, object : ResponseCallback<AnchorListData>() {
            override fun onResult(response: BaseResponse<AnchorListData>?) {
                if (response?.isSuccess != true) return view?.onAnchorNetError() ?: Unit
                val list = response.data?.list
                val show: () -> Unit = { view?.onAnchorList(isManual, list, (list?.size ?: 0) < PAGE_SIZE) }
                if (page == 1 && !bannersLoaded) pendingFirstPage = show else show()
            }

            override fun onFailure(e: Throwable?) {
                view?.onAnchorNetError()
            }
        })
    }

    /** Loads the top banners, then the in-feed ones, and hands both on together. */
    fun getBannerList() {
        banners(1) { top ->
            banners(2) { feed ->
                view?.onBannerListLoaded(top, feed)
                bannersLoaded = true
                pendingFirstPage?.invoke()
                pendingFirstPage = null
            }
        }
    }

    private fun banners(position: Int, result: (List<com.net.httpworker.entity.yx.Banner>?) -> Unit) =
        homeModel.request(homeModel.api().getBannerList(RequestParams().put("position", position).build()), lifecycle,
            object : ResponseCallback<BannerResponse>() {
                override fun onResult(response: BaseResponse<BannerResponse>?) = result(response?.takeIf { it.isSuccess }?.data?.list)

                override fun onFailure(e: Throwable?) = result(null)
            })

    /** Reloads the daily box's config: ready to open at 0 seconds, else a countdown to it. */
    fun refreshDayBoxConfig() {
        UserRepo.loadDayBoxConfig(object : ResponseCallback<DayBoxConfig>() {
            override fun onResult(response: BaseResponse<DayBoxConfig>?) {
                if (response?.isSuccess != true) return
                dayBoxCountDown?.dispose()
                leftSeconds = response.data?.next_seconds ?: 0L
                totalSeconds = response.data?.total_seconds ?: (18 * 3600L)
                turntableConfig = response.data?.sign_turntable_config
                if (leftSeconds!! <= 0L) {
                    view?.onDayBoxConfig(true, null)
                } else {
                    view?.onDayBoxConfig(false, format(leftSeconds!!))
                    dayBoxCountDown = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CallbackConsumer(this@HotPresenter, 0))
                }
            }
        })
    }

    override fun onDetach() {
        dayBoxCountDown?.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10

        private fun format(seconds: Long) = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

        /** One second of the daily box's countdown; past zero the config is reloaded. */
        @JvmStatic
        fun onHotTick(presenter: HotPresenter, tick: Long) {
            val left = (presenter.leftSeconds ?: 0L) - 1
            presenter.leftSeconds = left
            if (left > 0) {
                presenter.view?.onDayBoxConfig(false, format(left))
            } else {
                presenter.dayBoxCountDown?.dispose()
                presenter.refreshDayBoxConfig()
            }
        }
    }
}
