/*
 * Wraps the user, account, anchor, daily box and ad endpoints behind one singleton. Each method
 * fills a RequestParams, calls one of two lazily created service interfaces and pipes the
 * resulting Observable through a transformer before subscribing the caller's ResponseCallback.
 * Both interfaces come from the shared ServiceFactory instance, which the first lazy access
 * creates if it is still null. Methods given an Activity hand it to LoadingTransformer, and the
 * rest pass null. loadAnchor and uploadFcmToken use ResponseTransformer instead, and
 * getLikeVisitors returns its Observable unsubscribed so the caller composes and subscribes it.
 */
package com.net.httpworker.repository

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import transformer.ResponseTransformer
import com.library.common.http.BaseResponse
import com.library.common.http.RxLifeCycleProvider
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.UserData
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import network.ApiService
import network.UserService2
import network.RequestParams
import network.ServiceFactory
import transformer.LoadingTransformer
import network.ResponseCallback

object UserRepo:BaseRepo() {

    /**
     * 获取业务服务类对象
     */
    val apiService: ApiService by lazy {
        // Both lazy blocks run the same check, so whichever service is read first creates the
        // shared factory and the other reuses it.
        if ( ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }

        ServiceFactory.instance!!.create(ApiService::class.java)
    }

    /**
     * 获取业务服务类对象
     */
    val userService: UserService2 by lazy {
        if ( ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }

        ServiceFactory.instance!!.create(UserService2::class.java)
    }

    /**
     * Sends no parameters; the account result or error reaches only the observer.
     */
    fun loadAccount(activity: Activity?, observer: ResponseCallback<AccountData>) {
        val params = RequestParams()
        apiService.getAccount(
            params.build()
        )
            .compose(LoadingTransformer(activity))
            .subscribe(observer)
    }

    /**
     * 获取user info
     */
    fun loadUser(activity: Activity?, observer: ResponseCallback<UserData>) {
        val params = RequestParams()
        // The calls are chained with ?., so if the service returns null nothing is subscribed and
        // the observer is never called.
        userService.getUserInfo(params.build())
            ?.compose(LoadingTransformer(activity))
            ?.subscribe(observer)
    }


    /**
     * update profile
     * @param type 1-name 2.gender 3.intro 4.birthday 5.pic
     */
    fun updateProfile(
        activity: Activity,
        type: Int,
        value: String,
        observer: ResponseCallback<Any>
    ) {
        val params = RequestParams()
        // The type selects the single field sent. For example, type 2 with "1" sends gender as the
        // Int 1, while an unknown type such as 7 sends the request with no field at all.
        when (type) {
            1 -> {
                //修改用户名
                params.put("nickname", value)
            }

            2 -> {
                //修改性别
                params.put("gender", value.toInt())
            }

            3 -> {
                //修改自我介绍
                params.put("introduction", value)
            }

            4 -> {
                //修改生日
                params.put("birthday", value)
            }

            5 -> {
                //更换头像
                params.put("pic", value)
            }

            else -> {}
        }
        // The same request call serves all five types; only the parameter name differs.
        userService.updateProfile(params.build())
            ?.compose(LoadingTransformer(activity))
            ?.subscribe(observer)
    }


    /**
     * 心动请求
     */
    fun sendBeLike(activity: Activity, beLike: Int, observer: ResponseCallback<Any>) {
        val params = RequestParams()
        // The flag is passed to the server unchanged.
        params.put("be_like", beLike)
        userService.sendBeLike(
            params.build()
        )
            ?.compose(LoadingTransformer(activity))
            ?.subscribe(observer)
    }


    fun loadDayBox(
        adType: Int,
        listener: ResponseCallback<DayBoxData>
    ) {
        val params = RequestParams()
        params.put("ad_type", adType)
        // No Activity is available here, so LoadingTransformer gets null.
        userService.getDayBox(params.build())
            ?.compose(LoadingTransformer(null))
            ?.subscribe(listener)
    }

    fun uploadFcmToken(fcmToken: String?, observer: ResponseCallback<Any>) {
        val params = RequestParams()
        params.put("fcm_token", fcmToken)
        // This call is chained with plain dots rather than ?., unlike the userService calls around
        // it.
        userService.uploadFcmToken(
            params.build()
        )
            .compose(ResponseTransformer())
            .subscribe(observer)
    }

    fun loadAnchor(owner: LifecycleOwner?, beLike: Int, observer: ResponseCallback<AnchorData>) {
        val params = RequestParams()
        params.put("be_like", beLike)
        // The stream is bound to the owner's lifecycle and stops at the DESTROY event, so a closed
        // screen does not receive the callback.
        apiService.getAnchor(
            params.build()
        )
            .compose(ResponseTransformer())
            .compose(RxLifeCycleProvider<BaseResponse<AnchorData>>(owner?.lifecycle)
                .bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(observer)
    }

    fun loadAds(pageType: String, listener: ResponseCallback<AdsViewData>) {
        val params = RequestParams()
        params.put("page_type", pageType)
        // The page type string is passed through as given; the result goes to the listener.
        userService.getAdsView(params.build())
            ?.compose(LoadingTransformer(null))
            ?.subscribe(listener)
    }

    fun loadDayBoxConfig(
        listener: ResponseCallback<DayBoxConfig>
    ) {
        val params = RequestParams()
        // Sends an empty parameter set and uses LoadingTransformer with no Activity.
        userService.getDayBoxConfig(params.build())
            ?.compose(LoadingTransformer(null))
            ?.subscribe(listener)
    }

    /**
     * No transformer or subscription is applied, so paging, threading and error handling are left
     * to the caller.
     */
    fun getLikeVisitors(page: Int): Observable<BaseResponse<LikeVisitorData>> {
        val params = RequestParams()
        params.put("page", page)
        return userService.getLikeVisitors(params.build())
    }
}
