package com.cb.router.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.cb.peachu.sign.DayBoxDialog
import com.cb.peachu.sign.LookAdGetCoinDialog
import com.cb.peachu.sign.SignInDialog
import com.cb.router.R
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.repository.UserRepo
import core.AppContext
import network.ResponseCallback
import toast.ToastHelper

/** The sign-in area's dialogs for the other screens: the day (treasure) box and the daily sign-in. */
object SignServiceProvider {
    private var dayBoxDialog: DayBoxDialog? = null

    /**
     * Shows the day box with [time] seconds left of [maxTime] and the turntable's prizes; when
     * [canReceive], its button opens the box, and [callback] hears it opened. It shows alike
     * whether the user asked for it or a screen opened it ([isUserAction]).
     */
    @JvmStatic
    fun showTreasureBoxDialog(
        context: Context, isUserAction: Boolean, canReceive: Boolean, time: Long, maxTime: Long?,
        turntableConfig: List<String>?, callback: IDayBoxCallback?
    ) {
        dismissDayBoxDialog()
        val dialog = DayBoxDialog()
        dialog.listener = object : DayBoxDialog.Listener {
            override fun onButtonClick() {
                if (canReceive) openBox(callback)
            }
        }
        dayBoxDialog = dialog
        dialog.showDialog(context, Bundle().apply {
            putBoolean("canReceive", canReceive)
            putLong("time", time)
            putLong("maxTime", maxTime ?: time)
            putStringArrayList("prizes", ArrayList(turntableConfig ?: emptyList()))
        })
    }

    @JvmStatic
    fun dismissDayBoxDialog() {
        dayBoxDialog?.dismissDialog()
        dayBoxDialog = null
    }

    /** The daily sign-in with its prizes. */
    @JvmStatic
    fun showSignInDialog(context: Context) = SignInDialog().showDialog(context, null)

    /** The watch-an-ad dialog for coins over [activity] (none without one); [callback] hears it closed. */
    @JvmStatic
    @JvmOverloads
    fun showViewAdCoinDialog(activity: Activity?, callback: ILookAdDialogCallback? = null) = showLookAd(activity, "coin", callback)

    /** The watch-an-ad dialog for VIP time, as showViewAdCoinDialog. */
    @JvmStatic
    @JvmOverloads
    fun showViewAdVipDialog(activity: Activity?, callback: ILookAdDialogCallback? = null) = showLookAd(activity, "vip", callback)

    private fun showLookAd(activity: Activity?, type: String, callback: ILookAdDialogCallback?) {
        if (activity == null) return
        LookAdGetCoinDialog().also { it.callback = callback }.showDialog(activity, Bundle().apply { putString("type", type) })
    }

    private fun openBox(callback: IDayBoxCallback?) = UserRepo.loadDayBox(0, object : ResponseCallback<DayBoxData>() {
        override fun onResult(response: BaseResponse<DayBoxData>?) {
            if (response?.isSuccess == true) {
                val diamonds = response.data?.diamonds ?: 0
                ToastHelper.getInstance().showMessage(AppContext.context.getString(R.string.day_box_reward, diamonds))
                callback?.onRefreshDayBoxConfig()
            } else {
                ToastHelper.getInstance().showError(response?.errorMsg)
            }
        }

        override fun onFailure(e: Throwable?) = ToastHelper.getInstance().show(R.string.net_error)
    })
}
