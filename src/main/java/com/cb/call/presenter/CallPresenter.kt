package com.cb.call.presenter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.call.CallViewCallback
import app.prefs.UserInfo
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.repository.UserRepo
import network.ResponseCallback

/** The call screen's requests: the host's profile, and texts, likes and notices sent to the host. */
class CallPresenter : BaseUIPresenter<CallViewCallback>() {

    fun loadAnchorInfo(anchorId: String?) {
        val id = anchorId?.toIntOrNull() ?: return
        UserRepo.loadAnchor(view as? LifecycleOwner, id, object : ResponseCallback<AnchorData>() {
            override fun onSuccess(response: BaseResponse<AnchorData>) {
                if (response.isSuccess) view?.updateUserInfo(response.data)
            }
        })
    }

    /** A chat text to the host; a blank text is not sent. */
    fun sendTextMessage(text: String?, targetId: String?) {
        if (!text.isNullOrBlank()) send(text, targetId)
    }

    /** A notice of what this side did (e.g. the camera turned off), sent to the host as a text. */
    fun sendToastMessageText(text: String, anchorId: String?) = send(text, anchorId)

    fun doAnchorLike(targetId: String?) {
        val id = targetId?.toIntOrNull() ?: return
        val activity = view as? Activity ?: return
        UserRepo.sendBeLike(activity, id, object : ResponseCallback<Any>() {})
    }

    private fun send(text: String, targetId: String?) {
        val userId = UserInfo.getInstance().id
        if (targetId.isNullOrEmpty() || userId.isEmpty()) return
        val messages = IMCore.getService(MessageService::class.java)
        messages.sendMessage(messages.generateIMMessage(userId, targetId, TextMessage(text)))
    }
}
