/*
 * Declares the callbacks that deliver last week's and this month's rank lists, either of which may
 * be null.
 */
package app.view

import app.callback.BaseView
import com.net.httpworker.entity.RankData

interface RankView : BaseView {

    /**
     * 上周数据
     */
    fun onWeekRankData(mList: List<RankData>?)

    /**
     * 本月
     */
    fun onMonthRankData(mList: List<RankData>?)
}
