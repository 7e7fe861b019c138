/*
 * Builds each user request from RequestParams and passes it to BaseModel.request, bound to the
 * model's lifecycle. Login, user info, ad pages and card orders go through UserService2, while
 * account and app config go through ApiService. loadUserInfo and requestPayDialog wrap the
 * caller's callback, turning a failure or a refused answer into null or false, so callers handle a
 * single case.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.UserData
import network.RequestParams
import network.ResponseCallback
import network.UserService2

/** The user's calls: login, user info, account, ad pages, card orders and app settings. */
class UserModel(lifecycle: Lifecycle? = null) : BaseModel(lifecycle) {

    /**
     * Hands the UserService2 to callers that compose their own requests.
     */
    fun service(): UserService2 = userService()

    /** Visitor (3, the device token), Google (1, id token) or Facebook (2, access token) login. */
    fun socialLogin(token: String?, loginType: Int, callback: ResponseCallback<UserData>) =
        request(userService().socialLogin(RequestParams().put("token", token).put("login_type", loginType).build()), lifecycle, callback)

    /**
     * Answers with UserData like socialLogin, so the caller can store it with UserData.saveUser.
     */
    fun pwdLogin(email: String?, password: String?, callback: ResponseCallback<UserData>) =
        request(userService().pwdLogin(RequestParams().put("email", email).put("password", password).build()), lifecycle, callback)

    fun getFavLogIn(callback: ResponseCallback<FavAccessToken>) =
        request(userService().getFavLogIn(RequestParams().build()), lifecycle, callback)

    fun setFavLanguage(language: String?, callback: ResponseCallback<Any>) =
        request(userService().setFavLanguage(RequestParams().put("language", language).build()), lifecycle, callback)

    /** The user's data, or null when the call fails or is refused. */
    fun loadUserInfo(callback: DataCallback<UserData>) =
        request(userService().getUserInfo(RequestParams().build()), lifecycle, object : ResponseCallback<UserData>() {
            // The data reaches the callback only when the answer is a success; a null answer or a
            // refusal gives null, the same as a network failure, so callers cannot tell these
            // apart.
            override fun onResult(response: BaseResponse<UserData>?) =
                callback.onData(response?.takeIf { it.isSuccess }?.data)

            override fun onFailure(e: Throwable?) = callback.onData(null)
        })

    fun getAccountInfo(callback: ResponseCallback<AccountData>) =
        request(apiService().getAccount(RequestParams().build()), lifecycle, callback)

    fun getAppConfig(callback: ResponseCallback<AppConfigData?>) =
        request(apiService().getAppConfig(RequestParams().build()), lifecycle, callback)

    /**
     * pageType names the screen whose ad settings are asked for; requestPayDialog builds on this
     * call.
     */
    fun loadAdShow(pageType: String, callback: ResponseCallback<AdsViewData?>) =
        request(userService().getAdsView(RequestParams().put("page_type", pageType).build()), lifecycle, callback)

    /** Whether an ad follows the pay dialog of this page; false when the call fails. */
    fun requestPayDialog(pageType: String, result: (Boolean) -> Unit) =
        loadAdShow(pageType, object : ResponseCallback<AdsViewData?>() {
            // Both the success flag and data.isView must be true; a refused answer or missing data
            // gives false.
            override fun onResult(response: BaseResponse<AdsViewData?>?) =
                result(response?.isSuccess == true && response.data?.isView == true)

            override fun onFailure(e: Throwable?) = result(false)
        })

    /** Spends a card of cardType (on a host's content when given). */
    fun order(type: Int, anchorId: String?, cardType: String?, contentId: String?, callback: ResponseCallback<BlurMsgEntity?>) =
        request(
            userService().order(
                RequestParams().put("type", type).put("anchor_id", anchorId).put("card_type", cardType)
                    .put("content_id", contentId).build()
            ), lifecycle, callback
        )

    /**
     * Receives the result of loadUserInfo, with null standing for any failure.
     */
    interface DataCallback<T> {
        fun onData(data: T?)
    }

    interface UpdateCallback {
        fun onResult(isSuccess: Boolean)
    }
}
