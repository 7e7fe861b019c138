package com.applovin.exoplayer2.a

import entity.ChatMessage
import entity.IMUserEntity
import com.applovin.exoplayer2.ui.f_2
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.imkit.dialog.MessageMoreFuncDialog
import com.cb.peachu.ugc.ProfileAlbumAdapter
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.db.database.entity.ProfileAlbum
import com.inmobi.media.a0_2
import com.inmobi.media.b2_2
import com.inmobi.media.d2_2
import com.inmobi.media.j1_2
import com.inmobi.media.l5_2
import com.inmobi.media.x1_2
import com.inmobi.media.x2_2
import listener.MessageListener
import app.message.MessageLoadCallback

// Shared Runnable that dispatches to one of several deferred actions, chosen by caseIndex.
class m_2(val target: Any?, val caseIndex: Int) : Runnable {

    /**
     * Each case casts target to a fixed type, so a target of the wrong type throws
     * ClassCastException. Any index outside 0 to 11 falls through to the else case.
     */
    override fun run() {
        when (caseIndex) {
            0 -> a_2.b0(target as a_2)
            1 -> (target as f_2).b()
            2 -> {
                val holder = target as CallActivity.CallingHolder
                // Falls back to 200f when the binding or layout is null. The layout slides left by
                // its own width, e.g. width 360 gives translationX -360.
                val width = holder.binding?.cslUnlockProLayout?.width?.toFloat() ?: 200f
                holder.binding?.cslUnlockProLayout?.animate()?.setDuration(300L)?.translationX(-width)
                // This runs right after the animation starts, not when it ends.
                holder.onUnlockProLayoutAnimated(holder.binding?.cslUnlockProLayout)
            }
            3 -> (target as MessageMoreFuncDialog).dismissDialog()
            4 -> ProfileAlbumAdapter.handleAlbum(target as ProfileAlbum?)
            5 -> {
                (target as ChatMessage?).let { message ->
                    synchronized(MessageObserver.messageListeners) {
                        // The list's lock is held while iterating. Entries whose get() returns
                        // null are skipped.
                        for (listenerReference in MessageObserver.messageListeners) {
                            (listenerReference.get() as MessageListener?)?.onReceiveMsg(message)
                        }
                    }
                }
            }
            6 -> UserServiceImpl.notifyEmptyUser(target as MessageLoadCallback<IMUserEntity?>?)
            7 -> com.inmobi.ads.controllers.a_2.c(target as com.inmobi.ads.controllers.a_2)
            8 -> a0_2.a(target as () -> Unit)
            9 -> d2_2.a(target as b2_2)
            10 -> j1_2.g(target as j1_2)
            11 -> l5_2.c(target as l5_2)
            else -> x2_2.b(target as x1_2)
        }
    }

}
