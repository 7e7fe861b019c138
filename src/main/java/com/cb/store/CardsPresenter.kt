package com.cb.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.repository.UserRepo
import network.ResponseCallback

/** Asks the backend whether a page may show an ad for cards; a failed question answers no. */
class CardsPresenter : ViewModel() {
    private val showAd = MutableLiveData<Boolean>()

    fun isShowAd(): LiveData<Boolean> = showAd

    fun getAdShow(pageType: String) = UserRepo.loadAds(pageType, object : ResponseCallback<AdsViewData>() {
        override fun onResult(response: BaseResponse<AdsViewData>?) {
            showAd.value = response?.isSuccess == true && response.data?.isView == true
        }

        override fun onFailure(e: Throwable?) {
            showAd.value = false
        }
    })
}
