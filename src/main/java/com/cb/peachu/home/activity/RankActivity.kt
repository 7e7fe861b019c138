/*
 * Shows two ranking tabs, charm and fortune, as RankFragment pages in a ViewPager2 kept in step
 * with a MagicIndicator title bar. initData builds the indicator from RankTitleAdapter, creates
 * one fragment per rank type in tab order and preloads the fortune background. initView offsets
 * the title bar and swaps the top background image whenever a page is selected. The page order,
 * titles and backgrounds all assume index 0 is charm and index 1 is fortune.
 */
package com.cb.peachu.home.activity

import app.click.HomeTabClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.callback.BaseView
import com.bumptech.glide.Glide
import com.cb.base.BaseActivity
import com.cb.peachu.home.R
import com.cb.peachu.home.databinding.ActivityRankBinding
import com.cb.peachu.home.fragment.RankFragment
import com.app.report.Analytics
import com.gyf.immersionbar.ImmersionBar
import com.library.common.FragmentPagerAdapter
import com.library.common.structure.BaseNoUIPresenter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.IndicatorPageChangeListener
import util.AppUtil

class RankActivity : BaseActivity<BaseNoUIPresenter?, BaseView?>() {
    /**
     * Null only when initViewBinding received a null view; initData dereferences viewPager with
     * !!, so it throws in that case.
     */
    var viewBinding: ActivityRankBinding? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_rank
    }

    override fun initViewBinding(view: View?) {
        viewBinding = if (view != null) ActivityRankBinding.bind(view) else null
    }

    /**
     * Titles are passed in tab order, so RankTitleAdapter's indexes line up with the ViewPager2
     * pages.
     */
    private fun getNavigator(context: Context, titles: Array<String>): CommonNavigator {
        val navigator = CommonNavigator(context)
        navigator.adapter = RankTitleAdapter(titles, this)
        return navigator
    }

    /**
     * The rank type goes into fragment arguments under "rank_type", so the value is restored when
     * the fragment is recreated.
     */
    private fun getRankFragment(rankType: Int): RankFragment {
        val fragment = RankFragment()
        val bundle = Bundle()
        bundle.putInt("rank_type", rankType)
        fragment.arguments = bundle
        return fragment
    }

    override fun initData() {
        //顶部指示器
        val navigator = getNavigator(
            this,
            arrayOf(getString(R.string.charm_list), getString(R.string.fortune_list))
        )
        // Adjust mode splits the navigator width equally between the titles instead of letting
        // them scroll.
        navigator.isAdjustMode = true
        //绑定指示器
        viewBinding?.magicIndicator?.setNavigator(navigator)
        //ViewPager绑定指示器
        viewBinding?.viewPager!!.registerOnPageChangeCallback(
            IndicatorPageChangeListener(viewBinding?.magicIndicator)
        )

        //Fragment绑定viewPager
        val fragmentList = mutableListOf(getRankFragment(CHARM), getRankFragment(FORTUNE))
        // Index 0 is CHARM and index 1 is FORTUNE; onPageSelected chooses backgrounds by the same
        // positions.
        val adapter = FragmentPagerAdapter(this, fragmentList.toList())
        // A limit equal to the page count (2) keeps both fragments created while the other tab is
        // showing.
        viewBinding?.viewPager?.setOffscreenPageLimit(fragmentList.size)
        viewBinding?.viewPager?.setAdapter(adapter)

        //预先加载财富榜背景
        val defaultImage = R.drawable.bg_rank_fortune
        if (defaultImage != null) {
            try {
                // Loads the fortune background into Glide's cache ahead of time, so switching to
                // page 1 does not wait for decoding.
                Glide.with(this).load(defaultImage).preload()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the binding is null or the title bar's parent is not a
        // ConstraintLayout.
        val layoutParams = viewBinding?.titleBarLayout?.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is not reserved for this layout, so the title bar is pushed down by the
        // status bar height.
        layoutParams.topMargin = AppUtil.getStatusBarHeight(this)
        viewBinding?.backBtn?.setOnClickListener(HomeTabClickListener(this, 3))
        viewBinding?.viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Position 0 shows the charm background and 1 the fortune one; the same drawable
                // is used as placeholder and dontAnimate is set, so the image swaps with no fade.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        val defaultImage = R.drawable.bg_rank_charm
                        val imageView = viewBinding?.bgTopImg
                        if (defaultImage != null && imageView != null) {
                            try {
                                Glide.with(this@RankActivity).load(defaultImage)
                                    .placeholder(defaultImage)
                                    .dontAnimate()
                                    .into(imageView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else if (position == 1) {
                        val defaultImage = R.drawable.bg_rank_fortune
                        val imageView = viewBinding?.bgTopImg
                        if (defaultImage != null && imageView != null) {
                            try {
                                Glide.with(this@RankActivity).load(defaultImage)
                                    .placeholder(defaultImage)
                                    .dontAnimate()
                                    .into(imageView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sets only dark status-bar icons and keyboard adjustment for this screen.
     */
    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Logs "rank_page" to both analytics clients on every resume; a null client is skipped.
        Analytics.thinkingSdk?.track("rank_page", null)
        Analytics.firebaseAnalytics?.logEvent("rank_page", null)
    }

    companion object {
        /**
         * CHARM (1) and FORTUNE (2) are the values stored under "rank_type".
         */
        const val CHARM = 1
        const val FORTUNE = 2

        /**
         * Finishes the given activity; the View argument is ignored.
         */
        @JvmStatic
        fun onBackClick(activity: RankActivity, v: View) = activity.finish()
    }
}
