package com.net.httpworker

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.prefs.UserInfo
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import network.ResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Before
    fun setUp() = Screens.prepare()

    /**
     * Screens.idleUntil returns false after its 10 s limit, so a missing answer fails here rather
     * than surfacing later as a null.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(Screens.idleUntil(done))

    /** Calls the backend and idles the main looper until the answer (or failure) arrives. */
    private fun <T> call(request: (ResponseCallback<T>) -> Unit): BaseResponse<T> {
        // Only one of the two is set, by whichever callback fires first.
        var answer: BaseResponse<T>? = null
        var failure: Throwable? = null
        request(object : ResponseCallback<T>() {
            override fun onResult(response: BaseResponse<T>?) { answer = response }
            // A null throwable is replaced by a plain Exception, so the wait below still ends on a
            // failure that carries no cause.
            override fun onFailure(e: Throwable?) { failure = e ?: Exception() }
        })
        idleUntil { answer != null || failure != null }
        // Rethrowing keeps the cause in the test report; without it a failure would reach answer!!
        // and fail with a bare NullPointerException.
        failure?.let { throw AssertionError(it) }
        return answer!!
    }

    @Test
    fun visitorLoginThenUserInfoReturnsTheAccountTheLoginMade() {
        // The nanoTime device id gives each run a new visitor, so the backend registers it and
        // isRegister is true.
        val login = call<UserData> { UserModel().socialLogin("device-${System.nanoTime()}", 3, it) }
        assertTrue(login.isSuccess)
        assertTrue(login.data.isRegister)
        UserData.saveUser(login.data)
        assertTrue(UserInfo.getInstance().isLoggedIn)

        val info = call<UserData> { UserRepo.loadUser(null, it) }
        assertTrue(info.isSuccess)
        assertEquals(login.data.user.id, info.data.user.id)
        assertEquals(login.data.user.nickname, info.data.user.nickname)
        assertEquals(7, info.data.user.login_type)
        // UserInfo keeps the id as a String, so the numeric user id is turned into a string before
        // comparing.
        assertEquals("" + login.data.user.id, UserInfo.getInstance().id)
    }

    @Test
    fun refusalsReachTheCallersFailurePath() {
        // A cancelled account's login is refused with "7000".
        val cancelled = call<UserData> { UserModel().pwdLogin("closed@example.com", "closed1234", it) }
        assertFalse(cancelled.isSuccess)
        assertEquals("7000", cancelled.errorCode)
        assertNull(cancelled.data)

        // An unknown token: the model's callers get no user.
        UserInfo.getInstance().token = "no-such-token"
        // Starting non-null lets assertNull below prove that the callback delivered null, not that
        // it never ran.
        var loaded: UserData? = UserData()
        var answered = false
        UserModel().loadUserInfo(object : UserModel.DataCallback<UserData> {
            override fun onData(data: UserData?) { loaded = data; answered = true }
        })
        idleUntil { answered }
        assertNull(loaded)
        // The same unknown token through UserRepo arrives as an answer with errorCode "401"; an
        // onFailure there would throw in call instead.
        assertEquals("401", call<UserData> { UserRepo.loadUser(null, it) }.errorCode)
    }

    @Test
    fun anAnswerAfterTheModelsLifecycleEndsIsDropped() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // The lifecycle is live when the model is created and the request is sent.
        owner.registry.currentState = Lifecycle.State.RESUMED
        var answered = false
        UserModel(owner.lifecycle).getAccountInfo(object : ResponseCallback<AccountData>() {
            override fun onResult(response: BaseResponse<AccountData>?) { answered = true }
        })
        // It is destroyed before the looper is idled even once, so any answer can only arrive
        // after DESTROYED.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // A fixed 50 rounds of about 10 ms replace idleUntil, because success here means nothing
        // happens; answered must still be false afterwards.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(answered)
    }
}
