/*
 * Message tab that hosts two pages in a ViewPager2, with a MagicIndicator of titles above it.
 * Swiping a page moves the indicator through the page-change callback, and each title gets a click
 * listener built with its index and this fragment. The companion's functions open the
 * clear-conversations and Do Not Disturb dialogs with no bundle.
 */
package com.cb.peachu.imkit.ui

import app.click.HomeTabClickListener
import app.click.HomeClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callback.BaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.peachu.imkit.R
import com.cb.peachu.imkit.databinding.FragmentMessageBinding
import com.cb.peachu.imkit.dialog.ClearConversationDialog
import com.cb.peachu.imkit.dialog.DoNotDisturbDialog
import com.library.common.structure.BaseFragment2
import com.library.common.structure.BaseNoUIPresenter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The main screen's messages tab: the conversations page and the "likes me" page under titles. */
@Route(path = "/im/message/fragment")
class MessageFragment : BaseFragment2<BaseNoUIPresenter, BaseView>(), BaseView {
    /**
     * TitleViewAction reads this to switch the pager.
     */
    var viewBinding: FragmentMessageBinding? = null
    /**
     * The pager's adapter returns these same instances, and both the pager and the indicator take
     * their counts from this list.
     */
    val mFragments: List<Fragment> = listOf(ConversationFragment(), LikeMeFragment())
    /**
     * Parallel to mFragments: the title at index i names the page at index i, so both must keep
     * the same order and size.
     */
    private val titles = intArrayOf(R.string.im_tab_messages, R.string.im_tab_like_me)

    override fun getLayoutResId() = R.layout.fragment_message

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentMessageBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = viewBinding ?: return
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = mFragments.size

            override fun createFragment(position: Int) = mFragments[position]
        }
        binding.magicIndicator.setNavigator(CommonNavigator(requireContext()).apply {
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount() = mFragments.size

                // Each title uses im_text_light when not selected and im_accent when selected.
                override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
                    setText(titles[index])
                    setNormalColor(ContextCompat.getColor(context, R.color.im_text_light))
                    setSelectedColor(ContextCompat.getColor(context, R.color.im_accent))
                    setOnClickListener(TitleClickListener(index, this@MessageFragment, context, binding.magicIndicator))
                }
            })
        })
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the indicator's selection in step when the user swipes the pager.
            override fun onPageSelected(position: Int) = binding.magicIndicator.onPageSelected(position)
        })
        binding.ivClear.setOnClickListener(HomeClickListener(this, 10))
        binding.ivNotice.setOnClickListener(HomeTabClickListener(this, 10))
    }

    override fun initData() {
    }

    companion object {
        /** Clear: asks before deleting the user's conversations. */
        @JvmStatic
        fun onClearClick(fragment: MessageFragment, view: View) {
            // Passes no bundle, and the dialog's empty parseBundle never reads one.
            ClearConversationDialog().showDialog(fragment.requireContext(), null)
        }

        /** Do not disturb: asks before switching the in-app banner of new messages off or on. */
        @JvmStatic
        fun onNoticeClick(fragment: MessageFragment, view: View) {
            // The dialog picks its title from the flag when its view is built, so the title
            // matches the current setting.
            DoNotDisturbDialog().showDialog(fragment.requireContext(), null)
        }
    }
}
