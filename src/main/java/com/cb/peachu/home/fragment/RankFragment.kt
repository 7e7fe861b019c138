package com.cb.peachu.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.RankView
import com.cb.home.RankPresenter
import com.cb.peachu.home.R
import com.cb.peachu.home.adapter.RankAdapter
import com.cb.peachu.home.adapter.RankHeaderAdapter
import com.library.common.structure.BaseFragment2
import com.net.httpworker.entity.RankData

/**
 * One rank of RankActivity (argument rank_type: 1 charm, 2 fortune): last week's or this month's
 * places, the top three in RankHeaderAdapter and the rest below.
 */
class RankFragment : BaseFragment2<RankPresenter, RankView>(), RankView {
    private lateinit var header: RankHeaderAdapter
    private lateinit var rest: RankAdapter
    private lateinit var tabs: List<TextView>
    private val ranks = arrayOfNulls<List<RankData>>(2)
    private var shown = 0

    override fun getLayoutResId(): Int = R.layout.fragment_rank

    override fun createPresenter(): RankPresenter = initPresenter(RankPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        val view = requireView()
        header = RankHeaderAdapter(context)
        rest = RankAdapter(context)
        view.findViewById<RecyclerView>(R.id.rv_header).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = header
        }
        view.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rest
        }
        tabs = listOf(view.findViewById(R.id.tv_week), view.findViewById(R.id.tv_month))
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { show(i) } }
        show(0)
    }

    override fun initData() {
        presenter.getRankList(arguments?.getInt("rank_type") ?: 1)
    }

    override fun onWeekRankData(mList: List<RankData>?) = setRank(0, mList)

    override fun onMonthRankData(mList: List<RankData>?) = setRank(1, mList)

    private fun setRank(period: Int, places: List<RankData>?) {
        ranks[period] = places ?: emptyList()
        if (period == shown) show(period)
    }

    /** Shows last week's (0) or this month's (1) places. */
    private fun show(period: Int) {
        shown = period
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == period }
        val places = ranks[period] ?: emptyList()
        header.setPlaces(places.take(3))
        rest.setPlaces(places.drop(3))
    }
}
