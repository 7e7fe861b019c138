/*
 * Runs a delayed match search. start waits three seconds, sends one constellation-anchor match
 * request, then posts a simulated waiting count. Observers get every result only through the
 * LiveData fields, set from the request callbacks. Detaching within the first three seconds
 * cancels the coroutine before any request is sent.
 */
package com.cb.match

import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.model.HomeModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchSearchingPresenter : BaseNoUIPresenter() {

    /**
     * Set by start so onDetach can cancel it; a second start call overwrites it without cancelling
     * the earlier coroutine.
     */
    private var job: Job? = null
    private val homeModel: HomeModel by lazy { HomeModel(lifecycle) }

    val matchedAnchorLiveData by lazy { MutableLiveData<ConstellationUserList.ConstellationAnchor?>() }
    val matchedAnchorInfo by lazy { MutableLiveData<ConstellationUserList?>() }
    val matchFailed by lazy { MutableLiveData<String?>() }
    val waitGirlLiveData by lazy { MutableLiveData<Int>() }

    // Starts between 500 and 600, then drifts by up to 50 per call while staying roughly in 400..600
    private fun randomGirlMatchNum() {
        val lastVal = waitGirlLiveData.value
        val newVal = if (lastVal == null) {
            (500..600).random()
        } else {
            // At 620 the step is drawn from -50..0, at 380 from 0..50, at 599 from -50..50, so 649
            // can occur.
            val left = if (lastVal >= 400) -50 else 0
            val right = if (lastVal < 600) 50 else 0
            val add = (left..right).random()
            lastVal + add
        }
        waitGirlLiveData.value = newVal
    }

    private fun startMatch() {
        homeModel.matchConstellationAnchor(object : ResponseCallback<ConstellationUserList>() {
            override fun onError(e: Throwable?) {
                // Posts null when the throwable or its message is null.
                matchFailed.value = e?.message
            }

            override fun onResponse(response: BaseResponse<ConstellationUserList>?) {
                response?.apply {
                    // Success always updates matchedAnchorInfo, but matchedAnchorLiveData changes
                    // only for a non-empty list, taking its first entry; a null response posts
                    // nothing.
                    if (response.isSuccess) {
                        matchedAnchorInfo.value = response.data
                        response.data?.list?.let {
                            if (it.isNotEmpty()) {
                                val first = it[0]
                                matchedAnchorLiveData.value = first
                            }
                        }
                    } else {
                        matchFailed.value = response.errorMsg
                    }
                }
            }
        })
    }

    override fun onDetach() {
        job?.cancel()
    }

    override fun start() {
        job = viewModelScope.launch {
            delay(3000)
            startMatch()
            randomGirlMatchNum()
        }
    }
}
