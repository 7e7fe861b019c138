/*
 * Logs a visitor in, fetches the offered languages, opens LanguageActivity with them and confirms
 * the third one. Both the device prefs and the backend account must then hold that language. The
 * call helper waits for non-null data, so a refused or failed request fails the test after the
 * idle limit. A second test checks UpdateChecker's version comparison.
 */
package start

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import backend.Backend
import com.cb.base.R
import com.cb.peachu.favlan.LanguageActivity
import com.cb.peachu.home.update.UpdateChecker
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import network.ResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    @Before
    fun setUp() = Screens.prepare()

    private fun <T> call(request: (ResponseCallback<T>) -> Unit): T {
        var data: T? = null
        request(object : ResponseCallback<T>() {
            override fun onResult(response: BaseResponse<T>?) {
                data = response?.data
            }
        })
        assertTrue(Screens.idleUntil { data != null })
        return data!!
    }

    @Test
    fun theChosenLanguageIsSentAndKept() {
        UserData.saveUser(call { UserModel().socialLogin("device-${System.nanoTime()}", 3, it) })
        // The languages come from the backend answer, so the screen shows what the backend offers.
        val languages = call<FavAccessToken> { UserModel().getFavLogIn(it) }.favLanguage.list!!
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
            .putExtra("type", 0).putParcelableArrayListExtra("data", ArrayList(languages))
        val screen = Screens.launch(intent)
        val list = screen.findViewById<RecyclerView>(R.id.language_list)
        // Without measure and layout no view holder exists for position 2.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        screen.findViewById<View>(R.id.tv_next).performClick()

        // The screen finishes only after the choice is saved, so the checks below run after that.
        assertTrue(Screens.idleUntil { screen.isFinishing })
        assertEquals(languages[2].language, DevicePrefs.instance.favLanguage)
        val account = Backend.local().accounts.first { it.token == UserInfo.getInstance().token }
        assertEquals(languages[2].language, account.favLanguage)
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts are compared as numbers: 10 beats 9, though "1.10.0" sorts before "1.9.2" as text.
        assertTrue(UpdateChecker.isNewer("1.10.0", "1.9.2"))
        // The longer version counts as newer when the shared parts are equal.
        assertTrue(UpdateChecker.isNewer("1.0.1", "1.0"))
        assertFalse(UpdateChecker.isNewer("1.0.0", "1.0.0"))
        assertFalse(UpdateChecker.isNewer("0.9", "1.0.0"))
    }
}
