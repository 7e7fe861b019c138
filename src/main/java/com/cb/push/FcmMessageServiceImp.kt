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
        if (!UserInfo.getInstance().isLoggedIn) {
            return
        }
        if (TextUtils.isEmpty(token)) {
            return
        }
        // The token is saved and uploaded only for a logged-in user with a non-empty token.
        DevicePrefs.instance.prefs!!.putString("push_token", token)
        UserRepo.uploadFcmToken(token, TokenCallback())
    }
}
