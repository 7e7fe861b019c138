package home

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.prefs.UserInfo
import backend.Backend
import app.click.HomeClickListener
import app.click.HomeTabClickListener
import app.click.ActionClickListener
import com.cb.peachu.home.MainContentLayout
import com.cb.peachu.home.databinding.MainBottomLayoutBinding
import com.cb.peachu.home.activity.AnchorHomeActivity
import com.cb.peachu.home.adapter.HotAnchorAdapter
import com.cb.peachu.home.fragment.BHotFragment
import com.cb.peachu.home.fragment.HomeFragment
import com.cb.peachu.home.fragment.HotFragment
import com.cb.peachu.sign.DayBoxDialog
import com.net.httpworker.entity.yx.Banner
import com.net.httpworker.entity.yx.NativeContent
import com.net.httpworker.entity.yx.RedirectConfig
import com.youth.banner.holder.BannerImageHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: AppCompatActivity

    @After
    fun settle() = Screens.settle()

    @Before
    fun setUp() {
        loginAsVisitor()
        // setup() takes the activity through create, start and resume, so fragments committed
        // later get their views at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * The backend's record for the logged-in token; tests change its flags to alter later answers.
     */
    private fun account() = Backend.local().accounts.first { it.token == UserInfo.getInstance().token }

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow makes the fragment's view and binding exist when this returns.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun hosts(list: HotFragment) = (list.viewBinding!!.recyclerView.adapter as HotAnchorAdapter).list.filter { it.id != 999 }

    /**
     * The first page is loaded once 10 hosts are shown.
     */
    private fun hotList(): HotFragment = show(HotFragment()).also { list -> assertTrue(Screens.idleUntil { hosts(list).size == 10 }) }

    private fun swipe(view: View, fromY: Float, toY: Float) {
        // A down and an up at the same x, 50 ms apart; going from fromY 900 to toY 100 moves the
        // finger upward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, toY, 0))
    }

    private fun chip(list: HotFragment, code: String) {
        val chips = list.viewBinding!!.countryRecyclerview
        // Without measure and layout the chip list creates no children to click; the 2000 px width
        // gives every chip room.
        chips.measure(0, 0)
        chips.layout(0, 0, 2000, 100)
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(com.cb.peachu.home.R.id.tv_country_name).text == code }.performClick()
    }

    private fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun hotListShowsTheHostsAndPullingUpLoadsTheNextPage() {
        val list = hotList()
        val binding = list.viewBinding!!
        assertEquals(listOf("Lina", "Maya"), hosts(list).take(2).map { it.nickname })
        assertEquals(999, (binding.recyclerView.adapter as HotAnchorAdapter).list[1].id)
        assertEquals(4, binding.countryRecyclerview.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.banner.visibility)

        // Both views need a size before touches can move them; the list is 5000 px tall against
        // the 1000 px frame.
        binding.refreshLayout.layout(0, 0, 500, 1000)
        binding.recyclerView.layout(0, 0, 500, 5000)
        swipe(binding.refreshLayout, 900f, 100f)
        // The next page adds two hosts, 10 to 12, and the empty-end notice becomes visible.
        assertTrue(Screens.idleUntil { hosts(list).size == 12 })
        assertEquals(View.VISIBLE, binding.noUserTv.visibility)
    }

    @Test
    fun aBannerTapOpensItsRedirect() {
        val list = hotList()
        val adapter = list.viewBinding!!.banner.adapter!!
        val holder = adapter.onCreateHolder(FrameLayout(activity), 0) as BannerImageHolder
        // A native redirect naming "anchor" with id 200006, bound as the first of one banner.
        val banner = Banner("", "native", RedirectConfig(null, null, NativeContent("anchor", 200006)))
        adapter.onBindView(holder, banner, 0, 1)
        holder.imageView.performClick()
        var intent: Intent? = null
        // The elvis keeps the first intent, since each call to nextStartedActivity consumes one.
        assertTrue(Screens.idleUntil { intent = intent ?: shadowOf(activity).nextStartedActivity; intent != null })
        assertEquals(AnchorHomeActivity::class.java.name, intent!!.component!!.className)
        assertEquals(200006, intent!!.getIntExtra("anchorId", 0))
    }

    @Test
    fun aRefusedCountryOpensTheStoreDialogAndAnAllowedOneReloadsTheList() {
        val list = hotList()
        // The fresh account is not VIP, so PH is refused: a dialog opens and country_code stays
        // "ALL".
        chip(list, "PH")
        assertTrue(Screens.idleUntil { dialogs().isNotEmpty() })
        assertEquals("ALL", list.country_code)

        // Making the backend account VIP lets the next chip through.
        account().vip = true
        chip(list, "IN")
        assertTrue(Screens.idleUntil { hosts(list).map { it.nickname } == listOf("Maya", "Aisha", "Mira") })
        assertEquals("IN", list.country_code)

        // A country without hosts empties the list and shows the empty view.
        val seeded = Backend.local().seed("hosts").asJsonArray
        // The copy is taken before the seed array is changed in place, so the finally block can
        // refill the same array object.
        val all = seeded.deepCopy()
        try {
            seeded.removeAll { it.asJsonObject["country"].asString == "PH" }
            chip(list, "PH")
            assertTrue(Screens.idleUntil { list.viewBinding!!.multipleView.visibility == View.VISIBLE })
            assertEquals(emptyList<Any>(), hosts(list))
        } finally {
            // The array is emptied and refilled in place rather than replaced.
            while (seeded.size() > 0) seeded.remove(0)
            seeded.addAll(all)
        }
    }

    @Test
    fun theMainTabsGoThroughTheirDispatchers() {
        val main = MainContentLayout(activity).also { activity.setContentView(it) }
        main.attach(activity)
        // Child 1 of the main layout is the bottom tab bar.
        val tabs = MainBottomLayoutBinding.bind(main.getChildAt(1))
        for ((tab, dispatcher) in listOf(tabs.tabMessage to HomeClickListener::class, tabs.tabMine to HomeTabClickListener::class,
            tabs.tabHome to ActionClickListener::class)) {
            // Each tab must have the expected listener class and become selected when clicked.
            assertEquals(dispatcher, shadowOf(tab).onClickListener::class)
            tab.performClick()
            assertTrue(tab.isSelected)
        }
    }

    @Test
    fun theDayBoxOpensOnceClosesAndItsCountdownTicksThroughCallbackConsumer() {
        val status = hotList().viewBinding!!.dayBoxStatusTv
        fun boxes() = dialogs().filterIsInstance<DayBoxDialog>()
        assertTrue(Screens.idleUntil { status.text == "Receive" })
        // Two clicks with the looper idled between; the wait below requires a single dialog, so
        // the second click must not open another.
        repeat(2) {
            status.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(Screens.idleUntil { boxes().singleOrNull()?.view != null })
        boxes().single().requireView().findViewById<View>(com.cb.peachu.R.id.btn_day_box).performClick()
        // Claiming the box closes the dialog, and the status turns into a countdown containing
        // ":".
        assertTrue(Screens.idleUntil { boxes().isEmpty() && status.text.contains(":") })
        // The toast names the diamond count that the backend account holds.
        assertEquals("You got ${account().diamonds} diamonds", ShadowToast.getTextOfLatestToast())
        val first = status.text.toString()
        // Countdown texts of the same format compare as strings, so a later tick sorts before the
        // first.
        assertTrue(Screens.idleUntil { status.text.toString() < first })
    }

    @Test
    fun theMainHomeTabShowsTheListTheABAnswerPicks() {
        MainContentLayout(activity).also { activity.setContentView(it) }.attach(activity)
        fun hot() = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstOrNull { it.javaClass == HotFragment::class.java } as HotFragment?
        assertTrue(Screens.idleUntil { hot()?.let { hosts(it).size } == 10 })
        // Changing the account's index_list answer makes a new HomeFragment show BHotFragment.
        account().extra["index_list"] = "single_list"
        show(HomeFragment()).also { home ->
            assertTrue(Screens.idleUntil { home.childFragmentManager.fragments.any { it is BHotFragment } })
        }
    }
}
