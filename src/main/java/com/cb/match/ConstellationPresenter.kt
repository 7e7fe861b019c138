/*
 * Runs a constellation-matching screen and a daily reward box with its countdown. start registers
 * for events, loads the box config, shows the guide once, and starts a ticker that moves a
 * waiting-count LiveData every two seconds. Each resume fetches constellation info again through
 * the shared FakeMatchManager to refresh the remaining match count in times. startConstellation
 * checks times, fetches a match result, and starts a separate one-second time-out ticker. onDetach
 * disposes all three tickers, so none outlives the view.
 */
package com.cb.match

import app.view.CallbackConsumer
import listener.ConstellationListener
import app.callback.BaseView
import app.prefs.GuidePrefs
import app.prefs.UserInfo
import android.app.Activity
import android.content.Context
import util.Helpers
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import text.CountdownText
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.ConstellationInfo
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import org.greenrobot.eventbus.Subscribe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import event.EventMessage
import video.VideoCacheManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange
import network.ServiceFactory
import network.ResponseCallback

class ConstellationPresenter : BaseUIPresenter<ConstellationPresenter.ConstellationView>() {
    /**
     * Seconds until the day box can be claimed; each countdown tick lowers it by one.
     */
    var leftSeconds: Long? = null
    var totalSeconds: Long = 64800
    var turntableConfig: List<String>? = null
    /**
     * Read only by nextMatch; a next match starts only while this is true.
     */
    var continueNextMatch = false
    var user: ConstellationInfo? = null
    private var disposable: Disposable? = null
    /**
     * Matches left today, as last reported by the server; 0 when no data came back.
     */
    var times:Int = 0

    private var dayBoxCountDown: Disposable? = null

    private var disposableTimeOut: Disposable? = null

    val waitGirlLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    var anchorList: List<ConstellationUserList.ConstellationAnchor>? = null
    var config: ConstellationUserList.Config? = null


    /**
     * Waits one second, then starts another match only if the screen is RESUMED and
     * continueNextMatch is set; otherwise the view is told the match was cancelled.
     */
    private fun nextMatch(activity: Activity) {
        Helpers.applySchedulers(Observable.timer(1000, TimeUnit.MILLISECONDS)).subscribe {
            Log.i("ConstellationPresenter", "State=${lifecycle?.currentState}")
            if (lifecycle?.currentState == Lifecycle.State.RESUMED && continueNextMatch) {
                startConstellation(activity)
            } else {
                view?.onMatchCancelled()
            }
        }
    }

    /**
     * Keeps a changing waiting count: the first call picks 500 to 600, and each later call adds a
     * random step from -50 to 50.
     */
    private fun randomGirlMatchNum() {
        val now = this.waitGirlLiveData.value
        if (now == null) {
            now.let {
                val value = IntRange(500, 600).random()
                this.waitGirlLiveData.value = value
            }
        } else {
            // Nudge the count down when it is at or above 400, up when it is below 600
            val minStep = if (now >= 400) {
                -50
            } else {
                0
            }
            val maxStep = if (now < 600) {
                50
            } else {
                0
            }
            // Worked examples: 650 draws from -50..0, 300 draws from 0..50, and 500 draws from
            // -50..50.
            val add = IntRange(minStep, maxStep).random()
            val value = now + add
            this.waitGirlLiveData.value = value
        }
    }

    /**
     * The "show_constellation" flag is set right after the guide is shown, so it appears only
     * once.
     */
    private fun showGuide() {
        val isFirstShow = !GuidePrefs.instance.isGuideShown("show_constellation")
        if (isFirstShow) {
            view?.showGuideView()
            GuidePrefs.instance.markGuideShown("show_constellation")
        }
    }

    /**
     * Lazily creates the shared FakeMatchManager if none exists yet; failures leave times
     * unchanged.
     */
    fun getInfo() {
        val manager = FakeMatchManager.instance ?: FakeMatchManager().also { FakeMatchManager.instance = it }
        manager.fetchConstellationInfo(object : ConstellationListener {
            override fun onSuccess(data: ConstellationInfo?) {
                times = data?.todayTimes ?: 0
                view?.onTimesRefreshed()
                view?.onInfoLoaded()
            }

            override fun onFailure() {

            }
        })
    }

    override fun onDetach() {
        unRegisterEventBus()
        disposable?.dispose()
        dayBoxCountDown?.dispose()
        disposableTimeOut?.dispose()
    }

    /**
     * An age above -1 counts as a birthday being on record.
     */
    private fun hasBirthday() = UserInfo.getInstance().age > -1

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextGame(message: EventMessage?) {
    }

    /**
     * Warms the video cache by sending a GET to the proxy URL. The view hears back on a 200 reply,
     * on a network failure or on any exception, but not on other status codes.
     */
    fun prepareVideoCache(context: Context, url: String) {
        var videoUrl = VideoCacheManager.getProxy(context, null).getProxyUrl(url)

        // A proxy URL that is not http is reported at once, with no request made.
        if (!videoUrl.startsWith("http")) {
            view?.onVideoCacheResult()
            return
        }

        try {
            val client: OkHttpClient = (ServiceFactory.instance ?: ServiceFactory().also {
                ServiceFactory.instance = it
            }).client

            val request: Request = Request.Builder().url(videoUrl).get().build()

            client.newCall(request).enqueue(object : Callback {

                override fun onResponse(call: Call, response: Response) {
                    // Closing the body first still leaves the status code readable.
                    response.close()
                    if (response.code == 200) {
                        view?.onVideoCacheResult()
                    }
                }

                override fun onFailure(call: Call, exception: IOException) {
                    view?.onVideoCacheResult()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            view?.onVideoCacheResult()
        }
    }


    /**
     * On success, info is fetched again so times and the view reflect the new birthday.
     */
    fun setBirthDay(year: Int, month: Int, day: Int) {
        val manager = FakeMatchManager.instance ?: FakeMatchManager().also { FakeMatchManager.instance = it }
        manager.setBirthday(year, month, day, object : UserModel.UpdateCallback {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) {
                    getInfo()
                }
            }
        })
    }

    override fun start() {
        registerEventBus()
        getDayBoxConfig()
        showGuide()
        randomGirlMatchNum()
        // The waiting count changes every two seconds until onDetach disposes this ticker.
        disposable = Helpers.applySchedulers(Observable.interval(2, java.util.concurrent.TimeUnit.SECONDS)).subscribe {
            randomGirlMatchNum()
        }
    }

    /**
     * With no matches left, the view is told and info is fetched again instead of starting a
     * match.
     */
    fun startConstellation(activity: Activity) {
        if (times <= 0) {
            view?.onMatchCancelled()
            view?.onNoTimesLeft()
            getInfo()
        } else {
            // Clearing user means a failed or pending fetch cannot show the previous match.
            user = null
            view?.onMatchStarted()
            val manager = FakeMatchManager.instance ?: FakeMatchManager().also { FakeMatchManager.instance = it }
            manager.fetchConstellationInfo(object : ConstellationListener {
                override fun onSuccess(data: ConstellationInfo?) {
                    user = data
                    times = user?.todayTimes ?: 0
                    view?.onInfoLoaded()
                    view?.onMatchResult()
                }

                override fun onFailure() {
                    user = null
                    view?.onMatchResult()
                    view?.onMatchCancelled()
                }
            })

            // Any earlier time-out ticker is disposed first so only one runs.
            disposableTimeOut?.dispose()
            disposableTimeOut = Helpers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS)
                    .map {
                        // interval starts at 0, so the ticks go 1, 2, 3 and so on.
                        it + 1
                    }).subscribe(CallbackConsumer(this, 1))
        }
    }

    /**
     * Loads the day box state. A remaining time of 0 shows the claimable "Receive" state;
     * otherwise the view shows a formatted countdown and a ticker starts. Errors are ignored.
     */
    private fun getDayBoxConfig() {
        UserRepo.loadDayBoxConfig(object : ResponseCallback<DayBoxConfig>() {
            override fun onResponse(response: BaseResponse<DayBoxConfig>?) {
                if (response?.isSuccess == true) {
                    // Stops any running countdown before a new one can start.
                    dayBoxCountDown?.dispose()
                    // Missing fields fall back to 0 seconds left and 64800 seconds in total.
                    leftSeconds = response.data?.next_seconds?:0
                    totalSeconds = response.data?.total_seconds?:64800
                    turntableConfig = response.data?.sign_turntable_config
                    if (leftSeconds != 0L) {
                        // CountdownText.format is given milliseconds, so seconds are multiplied by
                        // 1000.
                        val format = CountdownText.format(leftSeconds!! * 1000)
                        view?.onDayBoxConfig(false, format)
                        launchCountDown()
                    } else {
                        view?.onDayBoxConfig(true, "Receive")
                    }
                }
            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    fun refreshDayBoxConfig() {
        getDayBoxConfig()
    }

    fun stopTimeOutCount() {
        disposableTimeOut?.dispose()
    }

    /**
     * Worked example: with leftSeconds at 2, the ticks show 1, then 0. The next tick reaches -1,
     * which stops the ticker and reloads the config.
     */
    private fun launchCountDown() {
        dayBoxCountDown = Helpers.applySchedulers(Observable.interval(1, 1, java.util.concurrent.TimeUnit.SECONDS)).subscribe {
            leftSeconds = leftSeconds?.minus(1)
            if (leftSeconds != null && leftSeconds!! >= 0) {
                val format = CountdownText.format(leftSeconds!! * 1000)
                view?.onDayBoxConfig(false, format)
            } else {
                dayBoxCountDown?.dispose()
                getDayBoxConfig()
            }
        }
    }

    companion object {
        /** One tick of a match's time-out: the view is told, and the ticker ends after the tick carrying 16. */
        @JvmStatic
        fun onStartTick(presenter: ConstellationPresenter, tick: Long) {
            presenter.view?.onTimeOutTick()
            if (tick > 15)
                presenter.disposableTimeOut?.dispose()
        }
    }

    interface ConstellationView : BaseView {
        fun onDayBoxConfig(get: Boolean, text: String?)
        fun onTimeOutTick()
        fun onInfoLoaded()
        fun onMatchStarted()
        fun onMatchResult()
        fun onMatchCancelled()
        fun onVideoCacheResult()
        fun showGuideView()
        fun onNoTimesLeft()
        fun onTimesRefreshed()
    }
}
