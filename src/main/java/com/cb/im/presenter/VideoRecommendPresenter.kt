package com.cb.im.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.model.UserModel
import contract.VideoRecommendView
import dialog.DialogManager
import network.RequestParams
import network.ResponseCallback

/** The recommended videos' calls: the host's profile, and a card spent on a locked video. */
class VideoRecommendPresenter : BaseUIPresenter<VideoRecommendView>() {
    private val userModel by lazy { UserModel(lifecycle) }
    private val anchorData = MutableLiveData<AnchorData>()

    fun getAnchorData(): LiveData<AnchorData> = anchorData

    /** Loads the host's profile into getAnchorData(); a failed load leaves it as it was. */
    fun getUserProfile(anchorId: Int) = userModel.request(
        userModel.apiService().getAnchor(RequestParams().put("anchor_id", anchorId).build()), lifecycle,
        object : ResponseCallback<AnchorData>() {
            override fun onResult(response: BaseResponse<AnchorData>?) {
                response?.takeIf { it.isSuccess }?.data?.let { anchorData.value = it }
            }
        })

    /**
     * Spends a card of cardType on the host's video contentId: the unlocked videos go to
     * onCardEnough; a refusal goes to onCardNotEnough, then to the store dialog its code names.
     */
    fun cardOder(anchorId: String?, contentId: String?, cardType: String) =
        userModel.order(1, anchorId, cardType, contentId, object : ResponseCallback<BlurMsgEntity?>() {
            override fun onResult(response: BaseResponse<BlurMsgEntity?>?) {
                val view = view ?: return
                if (response?.isSuccess == true) {
                    view.onCardEnough(response.data?.list)
                } else {
                    view.onCardNotEnough()
                    response?.errorCode?.let { DialogManager.show(it, view) }
                }
            }
        })
}
