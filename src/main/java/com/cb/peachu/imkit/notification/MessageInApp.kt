/*
 * Banner view for one conversation: updateData shows the peer's id and the last message at once,
 * then swaps in the nickname and avatar when the user lookup returns. Tapping the banner routes to
 * the chat screen with the stored peer id.
 */
package com.cb.peachu.imkit.notification

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.message.MessageLoadCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.cb.peachu.imkit.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import entity.Conversation
import entity.IMUserEntity

/** The in-app banner of a new message: who sent it and its text; a tap opens the chat. */
class MessageInApp(context: Context) : FrameLayout(context) {
    private val name: TextView
    private val content: TextView
    private val avatar: ImageView
    private var peerId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_message_in_app, this, true)
        name = findViewById(R.id.tvName)
        content = findViewById(R.id.tvContent)
        avatar = findViewById(R.id.ivAvatar)
        // Reads peerId at tap time, so after updateData a tap opens the newest conversation's
        // chat.
        setOnClickListener {
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", peerId).navigation(it.context)
        }
    }

    fun setData(conversation: Conversation) = updateData(conversation)

    fun updateData(conversation: Conversation) {
        peerId = conversation.target_id
        name.text = conversation.target_id
        content.text = conversation.last_message
        IMCore.getService(UserService::class.java).getUserInfo(peerId, object : MessageLoadCallback<IMUserEntity?> {
            override fun onLoaded(user: IMUserEntity?) {
                // The banner can be updated for another conversation before the lookup returns; a
                // result whose uid no longer matches peerId is dropped.
                if (user == null || user.uid != peerId) return
                name.text = user.nickname
                Glide.with(avatar).load(user.avatar).placeholder(R.drawable.im_ic_avatar).into(avatar)
            }
        })
    }
}
