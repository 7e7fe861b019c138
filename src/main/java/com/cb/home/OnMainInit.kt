package com.cb.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.prefs.UserInfo
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.imkit.notification.MessageInAppManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService

/**
 * Start-up work of the main screen: signs the logged-in user into messaging and starts listening for
 * calls and for new messages (the in-app banner) when main is created.
 */
object OnMainInit : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) return
        source.lifecycle.removeObserver(this)
        val user = UserInfo.getInstance()
        if (user.isLoggedIn) IMCore.getService(UserService::class.java).login(user.id, user.token)
        // The call manager hears the hosts' invitations from now on.
        CommonCallManager.instance
        MessageInAppManager.start()
    }
}
