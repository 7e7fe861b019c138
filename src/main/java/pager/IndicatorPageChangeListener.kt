package pager

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Marks the tab title of the page that a ViewPager2 shows. */
class IndicatorPageChangeListener(private val indicator: MagicIndicator?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
    }
}
