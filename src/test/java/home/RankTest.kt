/*
 * Checks RankActivity, which holds one RankFragment per rank_type, 1 and 2, each with a header
 * list. The test waits until both headers show their first entries, clicks the second header entry
 * of type 1, and expects AnchorHomeActivity with that entry's id. A click on the indicator's
 * second tab then moves the pager to page 1.
 */
package home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.home.R
import com.cb.peachu.home.activity.AnchorHomeActivity
import com.cb.peachu.home.activity.RankActivity
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.cb.peachu.home.fragment.RankFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Screens

@RunWith(RobolectricTestRunner::class)
class RankTest {
    @Before
    fun setUp() {
        loginAsVisitor()
    }

    @Test
    fun theRankScreenListsCharmAndFortune() {
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        // Returns null rather than failing while the fragment, its view or the adapter is not
        // ready, so it can be polled.
        fun top(type: Int) = rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
            .firstOrNull { it.arguments?.getInt("rank_type") == type }
            ?.view?.findViewById<RecyclerView>(R.id.rv_header)?.adapter as RankHeaderAdapter?
        assertTrue(Screens.idleUntil { top(1)?.list?.firstOrNull()?.nickname == "Nora" && top(2)?.list?.firstOrNull()?.nickname == "Ken" })
        val second = rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
            .first { it.arguments?.getInt("rank_type") == 1 }.requireView().findViewById<RecyclerView>(R.id.rv_header)
        // Position 1 is the second header entry, whose id the profile intent must carry.
        second.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val profile = Screens.nextIntent()!!
        assertEquals(AnchorHomeActivity::class.java.name, profile.component?.className)
        assertEquals(top(1)!!.list[1].id, profile.getIntExtra("anchorId", 0))
        ((rank.viewBinding!!.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertEquals(1, rank.viewBinding!!.viewPager.currentItem)
    }
}
