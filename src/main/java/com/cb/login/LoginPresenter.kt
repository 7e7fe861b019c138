package com.cb.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import network.ResponseCallback
import signin.SignInHelper

/**
 * Logs in (visitor, Google, Facebook or password) and then fetches the favourite-language choice;
 * the screen follows each step through the live data below.
 */
class LoginPresenter : BaseNoUIPresenter() {
    /** A token to log in with (the device's for a visitor, else the sign-in service's). */
    val accessTokenLiveData = MutableLiveData<String?>()
    /** Facebook's access token; empty when the user cancelled. */
    val fbAccessTokenLiveData = MutableLiveData<String?>()
    val fbAccessTokenErrorMsg = MutableLiveData<String?>()
    val loginLiveData = MutableLiveData<UserData>()
    /** The code of a refused login that the screen explains ("7000": the account is cancelled). */
    val loginErrorCodeLiveData = MutableLiveData<String?>()
    /** Any other refusal's message; null when the backend could not be reached. */
    val loginErrorMsgLiveData = MutableLiveData<String?>()
    val favLanguageLiveData = MutableLiveData<FavAccessToken>()

    private val userModel by lazy { UserModel(lifecycle) }
    private val callbackManager = CallbackManager.Factory.create()

    private val loginCallback = object : ResponseCallback<UserData>() {
        override fun onResult(response: BaseResponse<UserData>?) {
            when {
                response?.isSuccess == true -> loginLiveData.value = response.data
                response?.errorCode == ACCOUNT_CANCELLED -> loginErrorCodeLiveData.value = response.errorCode
                else -> loginErrorMsgLiveData.value = response?.errorMsg
            }
        }

        override fun onFailure(e: Throwable?) {
            loginErrorMsgLiveData.value = null
        }
    }

    /** Opens Google's sign-in; its result comes back to the screen's onActivityResult. */
    fun googleLogin(activity: Activity) = SignInHelper.getInstance(activity).signIn(activity)

    fun facebookLogin(activity: Activity) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                fbAccessTokenLiveData.value = result.accessToken.token
            }

            override fun onCancel() {
                fbAccessTokenLiveData.value = ""
            }

            override fun onError(error: FacebookException) {
                fbAccessTokenErrorMsg.value = error.message
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    /** Logs in with a sign-in token: loginType 1 Google, 2 Facebook, 3 visitor (the device token). */
    fun socialLogin(activity: Activity, token: String?, loginType: Int) =
        userModel.socialLogin(token, loginType, loginCallback)

    fun pwdLogin(email: String?, password: String?) = userModel.pwdLogin(email, password, loginCallback)

    /** The favourite languages to choose from, once logged in. */
    fun getFavLogIn() = userModel.getFavLogIn(object : ResponseCallback<FavAccessToken>() {
        override fun onResult(response: BaseResponse<FavAccessToken>?) {
            val data = response?.data
            if (response?.isSuccess == true && data != null) favLanguageLiveData.value = data
            else loginErrorMsgLiveData.value = response?.errorMsg
        }

        override fun onFailure(e: Throwable?) {
            loginErrorMsgLiveData.value = null
        }
    })

    companion object {
        const val ACCOUNT_CANCELLED = "7000"
    }
}
