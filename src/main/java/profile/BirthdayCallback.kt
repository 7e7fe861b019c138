package profile

import app.prefs.UserInfo
import com.library.common.http.BaseResponse
import com.net.httpworker.model.UserModel
import network.ResponseCallback
import java.util.Calendar

/** The answer to a birthday change: on success keeps the age that the birth [year] gives, then tells [callback]. */
class BirthdayCallback(private val year: Int, private val callback: UserModel.UpdateCallback) : ResponseCallback<Any>() {
    override fun onResult(response: BaseResponse<Any>?) {
        val success = response?.isSuccess == true
        if (success) UserInfo.getInstance().setAge(Calendar.getInstance().get(Calendar.YEAR) - year)
        callback.onResult(success)
    }

    override fun onFailure(e: Throwable?) = callback.onResult(false)
}
