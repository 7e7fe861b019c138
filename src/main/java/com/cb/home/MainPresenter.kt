package com.cb.home

import android.os.Bundle
import app.dialog.DynamicDialog
import app.prefs.UserInfo
import app.view.MainView
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.ConversationService
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import entity.Conversation
import listener.ConversationListener
import network.RequestParams
import network.ResponseCallback

/**
 * The main screen's data: loads the user (the content is built once it is in, from the stored user
 * when the backend can't be reached; a refused token ends the session), the unread count and the
 * pop-up that a push carried. The unread count follows the stored conversations.
 */
class MainPresenter : BaseUIPresenter<MainView>() {
    private val userModel by lazy { UserModel(lifecycle) }

    /** Recounts the unread messages whenever a stored conversation changes (held here: the observer keeps it weakly). */
    private val conversationListener = object : ConversationListener {
        override fun onConversationEvent(conversation: Conversation, event: Int) = updateUnReadCount()
    }

    override fun start() {
        MessageObserver.addConversationListener(conversationListener)
        userModel.request(userModel.service().getUserInfo(RequestParams().build()), lifecycle, object : ResponseCallback<UserData>() {
            override fun onResult(response: BaseResponse<UserData>?) {
                val data = response?.data
                if (response?.isSuccess == true && data != null) UserData.saveUser(data)
                if (response?.errorCode == TOKEN_ERROR) view?.onAccountTokenError() else view?.onUserLoad()
            }

            override fun onFailure(e: Throwable?) {
                view?.onUserLoad()
            }
        })
    }

    /** A push opens main with its payload under "data"; a pop-up in it is shown. */
    fun parseFcm(extras: Bundle?) {
        val payload = extras?.getString("data") ?: return
        val dialog = DynamicDialog()
        dialog.parseJson(payload)
        if (dialog.dialogId != null) view?.onShowDynamicContentDialog(dialog)
    }

    /** Counts the unread messages of the user's conversations (off the main thread). */
    fun updateUnReadCount() {
        val userId = UserInfo.getInstance().id
        ThreadPool.execute {
            val count = IMCore.getService(ConversationService::class.java).getUnreadCount(userId)
            ThreadPool.runOnMainThread { view?.updateImUnReadNum(count) }
        }
    }

    override fun onDetach() {
        MessageObserver.removeConversationListener(conversationListener)
    }

    companion object {
        /** The backend's answer to a token it no longer accepts. */
        const val TOKEN_ERROR = "401"
    }
}
