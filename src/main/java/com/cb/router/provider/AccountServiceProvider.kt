package com.cb.router.provider

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.prefs.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import toast.ToastHelper

/** Account events on the main screen: a rejected token, a login elsewhere, rating the app. */
object AccountServiceProvider {
    /** The login token is no longer accepted: logs out and returns to the login screen. */
    @JvmStatic
    fun tokenError(activity: Activity) = logOut(activity, R.string.str_token_error)

    /** The account logged in on another device: logs out here and returns to the login screen. */
    @JvmStatic
    fun deviceOffline(activity: Activity) = logOut(activity, R.string.str_device_offline)

    private fun logOut(activity: Activity, @StringRes message: Int) {
        ToastHelper.getInstance().show(message)
        signOut(activity)
    }

    /** Forgets the login, signs out of messaging and returns to the login screen. */
    @JvmStatic
    fun signOut(activity: Activity) {
        UserInfo.getInstance().token = ""
        IMCore.getService(UserService::class.java).logout()
        ARouter.getInstance().build("/login/activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(activity)
        activity.finish()
    }

    /** Asks the user to rate the app, and opens its store page on yes. */
    @JvmStatic
    fun showRateScoreApp(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.str_rate_app)
            .setPositiveButton(R.string.str_rate_now) { _, _ ->
                val page = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, page))
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.getInstance().show(R.string.str_no_store)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
