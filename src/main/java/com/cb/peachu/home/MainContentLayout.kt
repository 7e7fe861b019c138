/*
 * Lays out a weighted page area of three stacked FrameLayouts above an inflated bottom tab bar.
 * Pages only fill after attach, which stores the activity whose fragment manager is used, takes it
 * as HomeNavigator if it is one, and selects page 0. selectTab toggles tab and page visibility,
 * then adds the page's fragment into its container only if none is found there by the container's
 * id. A fragment already in place is therefore kept across later selections.
 */
package com.cb.peachu.home

import app.click.HomeTabClickListener
import app.click.ActionClickListener
import app.click.HomeClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.peachu.home.databinding.MainBottomLayoutBinding
import com.cb.peachu.home.fragment.HomeFragment
import listener.MainEventListener
import mainui.HomeNavigator
import mainui.MainUiView

/**
 * The main screen's content: three pages (0 home, 1 messages, 2 mine) above the bottom tabs. A
 * page's fragment is added the first time its tab is selected; a page whose fragment is not in
 * the app stays empty. The match tab opens the match screen.
 */
class MainContentLayout(context: Context) : LinearLayout(context), MainUiView {
    /**
     * Null when the attached activity is not a HomeNavigator; the match tab then does nothing.
     */
    var navigator: HomeNavigator? = null
    var homeListener: MainEventListener? = null
    private var activity: FragmentActivity? = null
    /**
     * Generated ids give each container a distinct id, which the fragment manager uses to find and
     * place fragments.
     */
    private val pages = List(3) { FrameLayout(context).apply { id = View.generateViewId() } }
    private val tabs: MainBottomLayoutBinding

    init {
        orientation = VERTICAL
        val pageArea = FrameLayout(context)
        pages.forEach { pageArea.addView(it) }
        // Height 0 with weight 1 lets the page area take all the height the tab bar leaves.
        addView(pageArea, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        tabs = MainBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        tabs.tabHome.setOnClickListener(ActionClickListener(this, 3))
        tabs.tabMatch.setOnClickListener { navigator?.changeToMatch() }
        tabs.tabMessage.setOnClickListener(HomeClickListener(this, 2))
        tabs.tabMine.setOnClickListener(HomeTabClickListener(this, 2))
    }

    override fun attach(activity: FragmentActivity) {
        this.activity = activity
        navigator = activity as? HomeNavigator
        selectTab(0)
    }

    override fun setCallback(listener: MainEventListener) {
        homeListener = listener
    }

    /** Shows page [index] (0 home, 1 messages, 2 mine) and marks its tab. */
    fun selectTab(index: Int) {
        listOf(tabs.tabHome, tabs.tabMessage, tabs.tabMine).forEachIndexed { i, tab -> tab.isSelected = i == index }
        pages.forEachIndexed { i, page -> page.visibility = if (i == index) View.VISIBLE else View.GONE }
        // Before attach, the tabs and pages still switch, but no fragment is added.
        val manager = activity?.supportFragmentManager ?: return
        val page = pages[index]
        if (manager.findFragmentById(page.id) == null) {
            // commitAllowingStateLoss lets a selection made after the activity state is saved go
            // through instead of throwing IllegalStateException.
            pageFragment(index)?.let { manager.beginTransaction().add(page.id, it).commitAllowingStateLoss() }
        }
    }

    private fun pageFragment(index: Int): Fragment? = when (index) {
        0 -> HomeFragment()
        1 -> ARouter.getInstance().build("/im/message/fragment").navigation() as? Fragment
        2 -> ARouter.getInstance().build("/mine/fragment").navigation() as? Fragment
        else -> null
    }

    override fun updateImUnReadNum(unReadNum: Int) {
        tabs.tvUnread.visibility = if (unReadNum > 0) View.VISIBLE else View.GONE
        // Counts above 99 show as 99+ (e.g. 120), and zero or less hides the badge.
        tabs.tvUnread.text = if (unReadNum > 99) "99+" else unReadNum.toString()
    }
}
