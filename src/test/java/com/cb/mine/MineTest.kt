/*
 * Drives the mine tab and the screens it opens, with each test logging in a visitor and changing
 * that account's backend data before the screen loads it. openMineTab builds MainContentLayout
 * inside a bare FragmentActivity and taps the mine tab, as the main screen would. idleUntil, from
 * SignInTest, idles until its block returns a value that is not null and then returns that value,
 * so conditions are turned into values with takeIf or firstOrNull. Screens.prepare runs before
 * each test and Screens.settle after it, so background reloads finish inside the test that started
 * them.
 */
package com.cb.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.DevicePrefs
import app.prefs.UserInfo
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.mine.MineFragment
import com.cb.peachu.mine.R
import com.cb.peachu.mine.activity.AboutActivity
import com.cb.peachu.mine.activity.CallLogsActivity
import com.cb.peachu.mine.activity.ChatCardActivity
import com.cb.peachu.storeui.card.PayInsufficientDialog
import com.cb.peachu.storeui.coin.DiamondPurchaseActivity
import com.cb.peachu.storeui.coin.NewUserDialog
import com.cb.peachu.storeui.vip.VipChargeDialog
import com.cb.peachu.storeui.vip.VipPurchaseActivity
import com.cb.peachu.storeui.vip.VipTicketDialog
import com.cb.sign.SignInTest.Companion.idleUntil
import com.cb.sign.SignInTest.Companion.visitorLogin
import com.net.httpworker.entity.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens
import storage.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @After
    fun settle() = Screens.settle()

    @Before
    fun setUp() = Screens.prepare()

    /** The main screen's content with its mine tab selected, as MainActivity shows it. */
    private fun openMineTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = MainContentLayout(activity)
        activity.setContentView(content)
        content.attach(activity)
        activity.findViewById<View>(com.cb.peachu.home.R.id.tab_mine).performClick()
        return activity
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theMineTabShowsTheAccountsNameCoinsAndVip() {
        val account = visitorLogin()
        // Set on the backend account before the tab opens, so the first user load shows them.
        account.diamonds = 120
        account.vip = true
        account.vipExpireTime = "2030-01-01"
        val mine = openMineTab()
        // Waits for the coins text to show the set balance; the other fields come from the same
        // load and are read straight after.
        idleUntil { text(mine, R.id.tv_coins).takeIf { it == "120 diamonds" } }
        assertEquals(account.nickname, text(mine, R.id.tv_user_name))
        assertEquals("ID:${account.id}", text(mine, R.id.tv_user_id))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.iv_vip_flag).visibility)
        assertEquals("2030-01-01", text(mine, R.id.tv_vip_time))
        // For a visitor the social login button reads Login.
        assertEquals("Login", text(mine, R.id.btn_social_login))

        // User data that comes without its user still shows the rest.
        val fragment = mine.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // A UserData with only diamonds set must still update the coins text; setting the value on
        // the main thread notifies observers at once, so no idle is needed.
        fragment.getPresenter()!!.userLiveData.value = UserData().apply { diamonds = 7 }
        assertEquals("7 diamonds", text(mine, R.id.tv_coins))
    }

    @Test
    fun aboutAndTheVipStoreOpenAndTheDiamondStoreOpensAfterTheNewUserPack() {
        visitorLogin()
        val mine = openMineTab()
        idleUntil { text(mine, R.id.tv_user_name).takeIf { it.isNotEmpty() } }
        mine.findViewById<View>(R.id.cv_about_us).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(mine).nextStartedActivity.component?.className)
        mine.findViewById<View>(R.id.rl_my_vip).performClick()
        // My VIP opens the ticket dialog as a fragment of the mine activity.
        idleUntil { mine.supportFragmentManager.fragments.firstOrNull { it is VipTicketDialog } }
        mine.findViewById<View>(R.id.rl_vip).performClick()
        val started = idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(VipPurchaseActivity::class.java.name, started.component?.className)
        // The started intent is launched as a screen to check that the VIP store opens its charge
        // dialog.
        val vipStore = Screens.launch(started) as FragmentActivity
        idleUntil { vipStore.supportFragmentManager.fragments.firstOrNull { it is VipChargeDialog } }
        mine.findViewById<View>(R.id.rl_coin).performClick()
        // The first diamond tap shows the new-user pack instead of the store, so no activity
        // starts; only the second tap opens the store.
        idleUntil { mine.supportFragmentManager.fragments.firstOrNull { it is NewUserDialog } }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        mine.findViewById<View>(R.id.rl_coin).performClick()
        val store = idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(DiamondPurchaseActivity::class.java.name, store.component?.className)
    }

    @Test
    fun fiveQuickTapsOnTheLogoToggleTheDebugModelAndTheReferrer() {
        visitorLogin()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.0.0", text(about, R.id.tv_version))
        // The debug flag is read from the store behind UserInfo's data.
        val store = UserInfo.getInstance().data as KeyValueStore
        // Five quick taps turn the debug model on and set the referrer to Non-Organic; five more
        // turn it off and restore Organic.
        repeat(5) { about.findViewById<View>(R.id.iv_logo).performClick() }
        assertTrue(store.getBoolean("debug_model", false))
        assertEquals("Non-Organic", DevicePrefs.instance.userReferrer)
        assertEquals("Debug model enable", idleUntil { ShadowToast.getTextOfLatestToast() })
        repeat(5) { about.findViewById<View>(R.id.iv_logo).performClick() }
        assertFalse(store.getBoolean("debug_model", true))
        assertEquals("Organic", DevicePrefs.instance.userReferrer)
    }

    @Test
    fun callLogsShowTheEmptyStateThenReloadPageOneAndLoadPageTwo() {
        val account = visitorLogin()
        val logs = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        val state = logs.findViewById<View>(R.id.multiple_view)
        // A new account has no call records, so the empty-state view shows, and a click on it
        // reloads the list.
        idleUntil { state.takeIf { it.visibility == View.VISIBLE } }
        @Suppress("UNCHECKED_CAST")
        val records = account.extra.getOrPut("callRecords") { ArrayList<Map<String, Any>>() } as MutableList<Map<String, Any>>
        repeat(25) { records.add(mapOf("anchor_id" to 1, "nickname" to "Host $it", "avatar" to "", "channel" to "c$it", "created_at" to "2026-01-01 10:00:00")) }
        state.performClick()
        val list = logs.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 20 of the 25 records, so loading page two brings the remaining 5.
        idleUntil { list.adapter?.itemCount?.takeIf { it == 20 } }
        assertEquals(View.GONE, state.visibility)
        // Calls the load-more handler directly with the refresh layout, as a pull-up would.
        logs.onLoadMore(logs.findViewById(R.id.refresh_layout))
        idleUntil { list.adapter?.itemCount?.takeIf { it == 25 } }
    }

    @Test
    fun sendingFromChatCardsOpensThePayInsufficientDialog() {
        visitorLogin()
        // The card count is passed as a string extra and shown as it is.
        val intent = Intent().putExtra("card_num", "3")
        val cards = Robolectric.buildActivity(ChatCardActivity::class.java, intent).setup().get()
        assertEquals("3", text(cards, R.id.tv_chat_card_num))
        cards.findViewById<View>(R.id.btn_send).performClick()
        val dialog = idleUntil { cards.supportFragmentManager.fragments.firstOrNull { it is PayInsufficientDialog } }
        // The dialog gets the backend's error code in its arguments.
        assertEquals("8205", dialog.arguments?.getString("code"))
    }
}
