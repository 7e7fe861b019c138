/*
 * Drives the matching screen: it loads a day-box config and, when time remains, runs a one-second
 * countdown that pushes formatted time to the view and fetches the config again once the count
 * drops below zero. It also places card orders and sends a failed order's error code through
 * DialogManager to view methods. It loads whether a pay-dialog ad shows and the match history into
 * LiveData, and it refreshes the user's role on each resume. start makes the first config load and
 * onDetach stops the countdown; the config reply writes leftSeconds, totalSeconds and
 * turntableConfig, and the timer counts leftSeconds down.
 */
package com.cb.match

import util.Helpers
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import text.CountdownText
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import contract.MatchingView
import dialog.DialogListener
import dialog.DialogManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import network.RequestParams
import toast.ToastHelper
import com.cb.base.R

class MatchingPresenter : BaseUIPresenter<MatchingView>() {

    private val userModel: UserModel by lazy {
        UserModel(lifecycle)
    }

    /**
     * Set only from the isView of a reply that has data; it stays unchanged if the data is null or
     * the request fails.
     */
    var isPayDialogShowAd = MutableLiveData<Boolean>()

    /**
     * 匹配记录
     */
    val matchHistoryData: MutableLiveData<List<AnchorBean>> by lazy {
        MutableLiveData()
    }
    /**
     * The running interval; it is disposed before a new one starts, when the count runs out, and
     * in onDetach, so at most one countdown ticks.
     */
    private var dayBoxCountDown: Disposable? = null
    /**
     * Seconds left until the box can be received; null until a config reply arrives, then
     * decremented once per tick.
     */
    var leftSeconds: Long? = null
    /**
     * Defaults to 18 × 3600 = 64800 and is replaced by total_seconds when the reply carries it.
     */
    var totalSeconds: Long = 18 * 3600L
    var turntableConfig: List<String>? = null

    /**
     * 倒计时
     */
    private fun launchCountDown() {
        dayBoxCountDown = Helpers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS))
            .subscribe {
                leftSeconds = leftSeconds?.minus(1)
                // The check comes after the decrement: from 2, the ticks show 1 and 0, and the
                // third tick reaches -1, stops the timer and asks for a fresh config, which then
                // decides on the receive state.
                if (leftSeconds == null || leftSeconds!! < 0) {
                    dayBoxCountDown?.dispose()
                    //从新获取配置
                    getDayBoxConfig()
                } else {
                    // CountdownText.format is given milliseconds, hence the × 1000.
                    val time = CountdownText.format(leftSeconds!! * 1000);
                    view?.onDayBoxConfig(false, time)
                }
            }
    }

    /**
     * A successful order tells the view; a failed one hands its error code to parseErrorCode.
     */
    fun cardOder(cardType: String) {
        userModel.order(0, null, cardType, null, object : ResponseCallback<BlurMsgEntity?>() {
            override fun onResponse(response: BaseResponse<BlurMsgEntity?>?) {
                if (response?.isSuccess == true) {
                    view?.onCardOrderSuccess()
                } else {
                    // A null error code shows no dialog. A network error is told in onError.
                    parseErrorCode(response?.errorCode)
                }
            }

            override fun onError(e: Throwable?) {
                // Any request failure gives only a toast and never a dialog.
                ToastHelper.getInstance().show(R.string.net_error)
            }
        })
    }

    fun getAdShow(code: String) {
        // The ad key is the prefix plus the code, so the code "vip" asks for payDialog_match_vip.
        userModel.loadAdShow("payDialog_match_$code",
            object : ResponseCallback<AdsViewData?>() {
                override fun onResponse(response: BaseResponse<AdsViewData?>?) {
                    response?.data?.let {
                        isPayDialogShowAd.value = it.isView
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }
            })
    }

    fun matchHistory() {
        val callback = object : ResponseCallback<AnchorListData?>() {
            override fun onError(e: Throwable?) {}
            // Errors are ignored, so the LiveData keeps its last list, while a reply without data
            // sets it to null.
            override fun onResponse(response: BaseResponse<AnchorListData?>?) {
                matchHistoryData.value = response?.data?.list
            }
        }
        userModel.request(
            userModel.service().matchHistory(RequestParams().build()),
            userModel.lifecycle,
            callback
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // User info is reloaded on every resume so the view's role stays current.
        getUserInfoData()
    }

    private fun getDayBoxConfig() {
        // Failed replies and errors are ignored, which leaves any running countdown untouched.
        UserRepo.loadDayBoxConfig(object : ResponseCallback<DayBoxConfig>() {
            override fun onResponse(configBaseResponse: BaseResponse<DayBoxConfig>?) {
                // A reply that comes after the screen is gone starts no countdown.
                if (configBaseResponse?.isSuccess == true && view != null) {
                    // The old timer is disposed first, so a refresh during a countdown never
                    // leaves two timers both decrementing leftSeconds.
                    dayBoxCountDown?.dispose()
                    // A missing next_seconds counts as 0 and shows the receive state.
                    leftSeconds = configBaseResponse.data?.next_seconds ?: 0L
                    totalSeconds =
                        configBaseResponse.data?.total_seconds ?: (18 * 3600L)
                    turntableConfig =
                        configBaseResponse.data?.sign_turntable_config
                    // With 0 the view gets true and "Receive" and no timer starts; with 90 it gets
                    // false and the formatted time, then the countdown begins.
                    if (leftSeconds == 0L) {
                        view?.onDayBoxConfig(true, "Receive")
                    } else {
                        val time = CountdownText.format(leftSeconds!! * 1000);
                        view?.onDayBoxConfig(false, time)
                        launchCountDown();
                    }

                }
            }

            override fun onError(e: Throwable?) {}
        })
    }

    private fun getUserInfoData() {
        userModel.loadUserInfo(object : UserModel.DataCallback<UserData> {
            override fun onData(data: UserData?) {
                // Null data leaves the view and the stored user unchanged; otherwise the role goes
                // to the view before the user is saved.
                if (data != null) {
                    view?.onMyRole(data.user.role)
                    UserData.saveUser(data)
                }
            }
        })
    }

    private fun parseErrorCode(errorCode: String?) {
        // A null code shows nothing; DialogManager.show gets the code and this listener, each
        // method of which forwards to the view method of the same name, and dismissing does
        // nothing.
        errorCode?.let {
            DialogManager.show(it, object : DialogListener {
                override fun viewAdCoinDialog() {
                    view?.viewAdCoinDialog()
                }

                override fun showWillingDiamond() {
                    view?.showWillingDiamond()
                }

                override fun showNewUserGift() {
                    view?.showNewUserGift()
                }

                override fun showFirstChargeVip() {
                    view?.showFirstChargeVip()
                }

                override fun showCardCharge() {
                    view?.showCardCharge()
                }

                override fun showPayInsufficientDialog(code: String) {
                    view?.showPayInsufficientDialog(code)
                }

                override fun showVipLimit() {
                    view?.showVipLimit()
                }

                override fun showCoinChargeDialog() {
                    view?.showCoinChargeDialog()
                }

                override fun showVipChargeDialog() {
                    view?.showVipChargeDialog()
                }

                override fun viewAdVipDialog() {
                    view?.viewAdVipDialog()
                }

                override fun showAdCard() {
                    view?.showAdCard()
                }

                override fun showWillingVip() {
                    view?.showWillingVip()
                }

                override fun onDismiss() {}
            })
        }
    }

    override fun start() {
        // The first config load, which can start the countdown.
        getDayBoxConfig()
    }

    override fun onDetach() {
        // Stopping the timer keeps ticks away from a gone view; a config reply that comes later is
        // dropped by its view null check.
        dayBoxCountDown?.dispose()
    }

    fun refreshDayBoxConfig() {
        // Public entry that reloads the config and restarts the countdown from the new value.
        getDayBoxConfig()
    }
}
