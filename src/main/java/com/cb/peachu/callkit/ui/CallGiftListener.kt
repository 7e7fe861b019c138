package com.cb.peachu.callkit.ui

import android.app.Activity
import android.content.Context
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.R
import com.cb.peachu.giftkit.GiftDialog
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel

/**
 * A gift picked during a call: with diamonds enough for it, the host is told of it in the chat;
 * without, the coin top-up opens.
 */
class CallGiftListener(private val activity: Activity, private val context: Context) : GiftDialog.GiftListener {
    override fun onSendGift(name: String, price: Int) {
        UserModel().loadUserInfo(object : UserModel.DataCallback<UserData> {
            override fun onData(data: UserData?) {
                val manager = CommonCallManager.instance
                when {
                    data == null -> return
                    data.diamonds < price -> manager.showCoinCharge("video_send_gift")
                    else -> (activity as? CallActivity)?.presenter?.sendTextMessage(
                        context.getString(R.string.call_gift_sent, name), manager.getTargetId()
                    )
                }
            }
        })
    }
}
