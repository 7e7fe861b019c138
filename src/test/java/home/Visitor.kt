package home

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import network.ResponseCallback
import org.junit.Assert.assertTrue
import start.Screens

/** A fresh app on the backend stand-in with a new visitor logged in; returns its account. */
fun loginAsVisitor(): UserData {
    Screens.prepare()
    var login: UserData? = null
    UserModel().socialLogin("device-${System.nanoTime()}", 3, object : ResponseCallback<UserData>() {
        override fun onResult(response: BaseResponse<UserData>?) {
            login = response?.data
        }
    })
    assertTrue(Screens.idleUntil { login != null })
    UserData.saveUser(login)
    return login!!
}
