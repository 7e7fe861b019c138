/*
 * Asks for one rank type's week and month lists as two separate requests through the shared load
 * helper, each answer going to its own view callback; nothing makes the two answers arrive in a
 * set order.
 */
package com.cb.home

import app.view.RankView
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.RankData
import com.net.httpworker.model.HomeModel
import network.RequestParams
import network.ResponseCallback

/** Loads a rank (1 charm, 2 fortune) of last week and of this month. */
class RankPresenter : BaseUIPresenter<RankView>() {
    private val homeModel by lazy { HomeModel(lifecycle) }

    fun getRankList(rankType: Int) {
        load(rankType, "week") { view?.onWeekRankData(it) }
        load(rankType, "month") { view?.onMonthRankData(it) }
    }

    private fun load(rankType: Int, period: String, result: (List<RankData>?) -> Unit) =
        homeModel.request(
            homeModel.api().getRankList(RequestParams().put("rank_type", rankType).put("period", period).build()), lifecycle,
            object : ResponseCallback<List<RankData>>() {
                // An unsuccessful, null or bodiless response hands null to the callback, as
                // onFailure does, so the view gets null for that period on any error.
                override fun onResult(response: BaseResponse<List<RankData>>?) = result(response?.takeIf { it.isSuccess }?.data)

                override fun onFailure(e: Throwable?) = result(null)
            })
}
