/*
 * Builds the MagicIndicator tab bar for the ranking screen: one styled text title per entry in
 * titles plus a single fixed-size line indicator. The navigator asks getCount for the tab count
 * and calls getTitleView for each index, and each title's click goes to a TitleClickListener
 * holding the activity and that index.
 */
package com.cb.peachu.home.activity

import android.content.Context
import androidx.core.content.ContextCompat
import click.TitleClickListener
import com.cb.peachu.home.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import util.AppUtil

/**
 * 用于排行榜的标题适配器
 */
class RankTitleAdapter(private val titles: Array<String>, private val activity: RankActivity) :
    CommonNavigatorAdapter() {

    /**
     * The navigator passes getTitleView indexes from 0 to this count minus one, so titles is never
     * indexed out of range.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        // Selected titles are white, the others color_30_white; SimplePagerTitleView switches
        // colours as selection changes.
        simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
        simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_30_white)
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.text = titles[index]
        simplePagerTitleView.setOnClickListener(TitleClickListener(activity, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = AppUtil.dp2px(context, 16f)
        indicator.lineHeight = AppUtil.dp2px(context, 4f)
        indicator.roundRadius = AppUtil.dp2px(context, 2f)
        indicator.setColors(ContextCompat.getColor(context, R.color.white))
        indicator.yOffset = AppUtil.dp2px(context, 6f)
        return indicator
    }
}
