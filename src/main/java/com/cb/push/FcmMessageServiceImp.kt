package com.cb.push

import android.text.TextUtils
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import com.appsflyer.AppsFlyerLib
import com.net.httpworker.repository.UserRepo
import messaging.BaseMessagingService

class FcmMessageServiceImp : BaseMessagingService() {
    override fun onDeletedMessages() {
    }

    override fun onNewToken(token: String?) {
        // AppsFlyer gets every new token before the checks below, so it is updated even when no
        // user is logged in.
        AppsFlyerLib.getInstance()
            .updateServerUninstallToken(applicationContext, token)
        if (TextUtils.isEmpty(token)) {
            return
        }
        // The token is saved at once and uploaded for a logged-in user; one that comes before
        // login is uploaded at login.
        DevicePrefs.instance.prefs!!.putString("push_token", token)
        uploadSavedToken()
    }

    companion object {
        /** At login: uploads the saved push token, if there is one. */
        @JvmStatic
        fun uploadSavedToken() {
            val token = DevicePrefs.instance.prefs!!.getString("push_token", "")
            if (!TextUtils.isEmpty(token) && UserInfo.getInstance().isLoggedIn) {
                UserRepo.uploadFcmToken(token, TokenCallback())
            }
        }
    }
}
