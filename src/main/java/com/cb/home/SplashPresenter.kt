package com.cb.home

import app.prefs.UserInfo
import app.view.LanguageView
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.model.UserModel
import network.ResponseCallback

/**
 * Decides where the splash goes: no logged-in user to the login screen; a logged-in user has the
 * favourite language synced (toSetFavLanguage then setFavLanguage), or goes straight to main when
 * the languages can't be had.
 */
class SplashPresenter : BaseUIPresenter<LanguageView>() {
    private val userModel by lazy { UserModel(lifecycle) }

    override fun start() {
        if (!UserInfo.getInstance().isLoggedIn) {
            view?.toRegister()
            return
        }
        userModel.getFavLogIn(object : ResponseCallback<FavAccessToken>() {
            override fun onResult(response: BaseResponse<FavAccessToken>?) {
                val list = response?.takeIf { it.isSuccess }?.data?.favLanguage?.list
                if (list == null) view?.toMain() else view?.toSetFavLanguage(list)
            }

            override fun onFailure(e: Throwable?) {
                view?.toMain()
            }
        })
    }

    fun setFavLanguage(language: String) {
        userModel.setFavLanguage(language, object : ResponseCallback<Any>() {
            override fun onResult(response: BaseResponse<Any>?) {
                if (response?.isSuccess == true) view?.favSetLanguageSuccess() else view?.favSLanguageFailed()
            }

            override fun onFailure(e: Throwable?) {
                view?.favSLanguageFailed()
            }
        })
    }
}
