/*
 * Robolectric tests of the preference stores. Values written through each singleton are read back
 * by a freshly constructed instance, so they live in shared storage rather than in the object.
 * UserInfo(1) exposes the stored user as a property map.
 */
package app.prefs

import core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // Resets the cached UserInfo so that each test starts without one.
        UserInfo.instance = null
    }

    @Test
    fun storesKeepValuesForANewInstance() {
        UserInfo.getInstance().apply { id = "42"; name = "Ann"; token = "t1"; role = 4; age = 30 }
        // Constructor argument 0 gives the plain store; this separate object still sees the values
        // written above.
        val user = UserInfo(0)
        assertEquals("42", user.id)
        assertEquals("Ann", user.name)
        assertEquals(4, user.role)
        assertEquals(30, user.age)
        // The new instance counts as logged in after the writes above.
        assertTrue(user.isLoggedIn)

        DevicePrefs.instance.favLanguage = "ar"
        DevicePrefs.instance.userReferrer = "utm"
        assertEquals("ar", DevicePrefs().favLanguage)
        assertEquals("utm", DevicePrefs().userReferrer)

        GuidePrefs.instance.markGuideShown("match")
        assertTrue(GuidePrefs().isGuideShown("match"))

        AbTestPrefs.instance.prefs.putString("home_list", "b")
        // The default "a" is not returned, so the stored "b" was found.
        assertEquals("b", AbTestPrefs().prefs.getString("home_list", "a"))
    }

    @Test
    fun propertyModeMapsTheStoredUser() {
        UserInfo.getInstance().apply { id = "7"; name = "Bo"; gender = 1 }
        val props = UserInfo(1)
        props.putProperty("extra", 5)
        val map = props.data as Map<*, *>
        assertEquals("7", map["\$ID"])
        assertEquals("Bo", map["\$nickname"])
        // gender 1 is mapped to the string "1" under $sex.
        assertEquals("1", map["\$sex"])
        // The app name entry is present without being written in this test.
        assertEquals("Peachu", map["\$app"])
        // putProperty adds its key beside the mapped user fields.
        assertEquals(5, map["extra"])
    }
}
