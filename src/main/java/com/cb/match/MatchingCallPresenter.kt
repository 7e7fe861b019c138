/*
 * Loads the state of a call-matching screen from the server and exposes each result through its
 * own LiveData for an observing view. start fires five independent requests: matching info,
 * account balance, VIP diamond task, recommended anchor and sign-in config. Their callbacks fill
 * the matching LiveData in whatever order the responses arrive. startMatch and receivedDiamonds
 * are separate requests that callers trigger, and startMatch also records the matched anchor's id,
 * which getAnchorId returns. Two UserInfo KeyValueStore flags limit the recommendation and the
 * reward events to one delivery each.
 */
package com.cb.match

import android.util.Log

import androidx.lifecycle.MutableLiveData

import app.prefs.UserInfo

import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.MatchingInfoData
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import com.net.httpworker.entity.VipTaskData
import com.net.httpworker.model.CallModel
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.HomeModel
import com.net.httpworker.model.UserModel

import network.RequestParams
import storage.KeyValueStore

import network.ResponseCallback

class MatchingCallPresenter : BaseNoUIPresenter() {

    /**
     * Each model is built lazily from the presenter's lifecycle on first use, so no model exists
     * until a request needs it.
     */
    private val callModel by lazy { CallModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    private val homeModel by lazy { HomeModel(lifecycle) }
    private val commonModel by lazy { CommonModel(lifecycle) }
    val matchingInfoLiveData by lazy { MutableLiveData<MatchingInfoData>() }
    val needShowFreeCall by lazy { MutableLiveData<Boolean>() }
    val receivedDiamondSuccess by lazy { MutableLiveData<Boolean>() }
    val vipDiamondsTask by lazy { MutableLiveData<VipTaskData>() }
    val recommendData by lazy { MutableLiveData<SayHiData>() }
    val accountLiveData by lazy { MutableLiveData<Int>() }
    val signInConfigData by lazy { MutableLiveData<SignInConfig>() }
    /**
     * Stays null until startMatch receives a non-empty list, and it is not cleared when a later
     * match returns nothing.
     */
    private var anchorId: String? = null
    fun getAnchorId(): String? {
        return anchorId
    }

    private fun getDiamondTask() {
        val callback = object : ResponseCallback<VipTaskData>() {
            override fun onFailure(e: Throwable?) {}
            override fun onSuccess(response: BaseResponse<VipTaskData>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        // Publishes only when the task list is present, so observers never get a
                        // task without a list; failures and unsuccessful responses leave the
                        // previous value in place.
                        if (response.data?.list != null) {
                            vipDiamondsTask.value = response.data
                        }
                    }
                }
            }
        }
        userModel.request(userModel.apiService().getVipTask(RequestParams().build()), userModel.lifecycle, callback)
    }

    private fun getMatchInfo() {
        val callback = object : ResponseCallback<MatchingInfoData>() {
            override fun onFailure(e: Throwable?) {}
            override fun onSuccess(response: BaseResponse<MatchingInfoData>?) {
                // Unlike most callbacks here, this one publishes without checking isSuccess, and
                // it publishes null for a null response, so observers must handle null.
                matchingInfoLiveData.value = response?.data
            }
        }
        callModel.request(callModel.apiService().getMatchingInfo(RequestParams().build()), callModel.lifecycle, callback)
    }

    private fun getRecommendAnchor() {
        val callback = object : ResponseCallback<SayHiData>() {
            override fun onFailure(e: Throwable?) {}
            override fun onSuccess(response: BaseResponse<SayHiData>?) {
                if (response != null) {
                    val isNewUserRecommend = (UserInfo.getInstance().data as KeyValueStore).get("new_user_recommend_", false)
                    // The recommendation is delivered once. After the first successful delivery
                    // the flag is cleared, so later calls to start still fetch but publish
                    // nothing.
                    if (response.isSuccess && isNewUserRecommend) {
                        recommendData.value = response.data
                        UserInfo.getInstance().setNewUserRecommend(false)
                    }
                }
            }
        }
        homeModel.request(homeModel.apiService().getRecommendAnchor(RequestParams().build()), homeModel.lifecycle, callback)
    }

    fun receivedDiamonds() {
        val callback = object : ResponseCallback<Any>() {
            override fun onFailure(e: Throwable?) {
                receivedDiamondSuccess.value = false
            }

            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null) {
                    // A null response publishes nothing, so observers get no result in that case,
                    // while a network failure publishes false.
                    receivedDiamondSuccess.value = response.isSuccess
                }
            }
        }
        userModel.request(userModel.apiService().receiveDiamonds(RequestParams().build()), userModel.lifecycle, callback)
    }

    /**
     * The five requests have no ordering between them, and each callback writes only its own
     * LiveData.
     */
    override fun start() {
        getMatchInfo()
        getUserAccountInfo()
        getDiamondTask()
        getRecommendAnchor()
        getSignInConfig()
    }

    private fun getSignInConfig() {
        commonModel.getSignInConfig(object : ResponseCallback<SignInConfig>() {
            override fun onFailure(e: Throwable?) {
                Log.i("HomePresenter", "e:${e?.message}")
            }

            override fun onSuccess(response: BaseResponse<SignInConfig>?) {
                Log.i("HomePresenter", "first:${response?.data?.first}")
                Log.i("HomePresenter", "checkin:${response?.data?.checkin}")
                // Set without checking isSuccess, so an unsuccessful or null response can deliver
                // null to observers.
                signInConfigData.value = response?.data
            }
        })
    }

    private val _matchedAnchorLiveData by lazy { MutableLiveData<ConstellationUserList.ConstellationAnchor>() }
    /**
     * Returns the same mutable instance, not a read-only view.
     */
    val matchedAnchorLiveData get() = _matchedAnchorLiveData

    private fun getUserAccountInfo() {
        userModel.getAccountInfo(object : ResponseCallback<AccountData>() {
            override fun onFailure(e: Throwable?) {}
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        response.data?.let {
                            val seconds = it.seconds
                            val freeCards = it.free_cards
                            // For example, free_cards 0, seconds 0 and seconds_reward 30 give
                            // true, yet the reward event below does not fire because its condition
                            // ignores seconds_reward.
                            needShowFreeCall.value = freeCards > 0 || seconds + it.seconds_reward > 0
                            // The reward is only announced once per user
                            if ((freeCards > 0 || seconds > 0) && !(UserInfo.getInstance().data as KeyValueStore).get("user_is_reward_", false)) {
                                // Emits the remaining seconds rather than the card count, so with
                                // free_cards 2 and seconds 0, observers receive 0.
                                accountLiveData.value = seconds
                                (UserInfo.getInstance().data as KeyValueStore).put("user_is_reward_", true)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onDetach() {
    }

    /**
     * Uses only the first anchor in the returned list. A null or empty list, a failure or an
     * unsuccessful response leaves both the LiveData and anchorId unchanged.
     */
    fun startMatch() {
        homeModel.getMatchAnchors(object : ResponseCallback<ConstellationUserList>() {
            override fun onFailure(e: Throwable?) {}
            override fun onSuccess(response: BaseResponse<ConstellationUserList>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        response.data?.let {
                            if (!it.list.isNullOrEmpty()) {
                                val data = it.list[0]
                                _matchedAnchorLiveData.value = data
                                anchorId = data.id.toString()
                            }
                        }
                    }
                }
            }
        })
    }
}
