/*
 * Sends the constellation-info and birthday requests through lazily created HomeModel and
 * UserModel instances. Callers share one object through the nullable instance, creating it when it
 * is missing. ConstellationCallback saves the user's constellation into user data before passing
 * the response on, and it turns errors into onFailure. setBirthday formats the date and passes the
 * year to BirthdayCallback along with the caller's callback.
 */
package com.cb.match

import listener.ConstellationListener
import app.prefs.UserInfo
import com.net.httpworker.model.HomeModel
import com.net.httpworker.model.UserModel
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ConstellationInfo
import storage.KeyValueStore
import network.RequestParams
import profile.BirthdayCallback
import network.ResponseCallback

class FakeMatchManager {

    /**
     * lazy delays building each model until its first request.
     */
    private val homeModel = lazy { HomeModel() }

    private val userModel = lazy { UserModel() }

    companion object {
        var instance: FakeMatchManager? = null
    }

    /**
     * Sends the request with empty parameters and hands the outcome to ConstellationCallback.
     */
    fun fetchConstellationInfo(listener: ConstellationListener) {
        val model = homeModel.value
        val params = RequestParams()
        model.request(model.homeService().getConstellationInfo(params.build()), model.lifecycle, ConstellationCallback(listener))
    }

    fun setBirthday(year: Int, monthIndex: Int, day: Int, callback: UserModel.UpdateCallback) {
        val model = userModel.value
        val params = RequestParams()
        // Months arrive zero-based; the birthday is sent as yyyy-MM-dd
        val month = monthIndex + 1
        // Month and day are padded to two digits, but the year is not. year=1990, monthIndex=0,
        // day=5 gives "1990-01-05".
        val monthText = if (month < 10) "0$month" else month.toString()
        // Day 9 becomes "09", and day 12 stays "12".
        val dayText = if (day < 10) "0$day" else "$day"
        params.put("birthday", String.format("%s-%s-%s", year, monthText, dayText))
        model.request(model.userService().updateUserInfo(params.build()), model.lifecycle, BirthdayCallback(year, callback))
    }

    private class ConstellationCallback(private val listener: ConstellationListener) : ResponseCallback<ConstellationInfo>() {

        override fun onResponse(response: BaseResponse<ConstellationInfo>?) {
            // With no response or no data, constellation 1 is stored and onSuccess still runs with
            // null.
            val myConstellation = response?.data?.myConstellation?:1
            (UserInfo.getInstance().data as KeyValueStore).putIntAndCommit("user_constellation", myConstellation)
            listener.onSuccess(response?.data)
        }

        override fun onError(e: Throwable?) {
            listener.onFailure()
        }
    }
}
