/*
 * Runs one of several deferred actions chosen by an integer index, casting the untyped target to
 * the type each case expects. Indexes 0, 7, 9, 10 and 11, and any unlisted value, all run the
 * target as a DeferredTask. The other indexes slide out a call screen layout, dismiss a dialog,
 * handle a profile album, broadcast a chat message to listeners, notify an empty-user callback, or
 * invoke a plain function. A non-null target of another type throws ClassCastException when run.
 */
package task

import entity.ChatMessage
import entity.IMUserEntity
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.imkit.dialog.MessageMoreFuncDialog
import com.cb.peachu.ugc.ProfileAlbumAdapter
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.db.database.entity.ProfileAlbum
import listener.MessageListener
import app.message.MessageLoadCallback

// Shared Runnable that dispatches to one of several deferred actions, chosen by caseIndex.
class DispatchTask(val target: Any?, val caseIndex: Int) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> DeferredTask.run(target as DeferredTask)
            1 -> (target as DeferredAction).run()
            2 -> {
                val holder = target as CallActivity.CallingHolder
                // An unmeasured layout or a missing binding gives a width of 200. The layout
                // slides left by its full width over 300 ms, so a 360-wide layout ends at
                // translationX -360. The callback is called right after the animation starts, not
                // when it ends.
                val width = holder.binding?.cslUnlockProLayout?.width?.toFloat() ?: 200f
                holder.binding?.cslUnlockProLayout?.animate()?.setDuration(300L)?.translationX(-width)
                holder.onUnlockProLayoutAnimated(holder.binding?.cslUnlockProLayout)
            }
            3 -> (target as MessageMoreFuncDialog).dismissDialog()
            4 -> ProfileAlbumAdapter.handleAlbum(target as ProfileAlbum?)
            5 -> {
                (target as ChatMessage?).let { message ->
                    synchronized(MessageObserver.messageListeners) {
                        // The listener list is locked while it is iterated, and any reference
                        // whose get() returns null is skipped.
                        for (listenerReference in MessageObserver.messageListeners) {
                            (listenerReference.get() as MessageListener?)?.onReceiveMsg(message)
                        }
                    }
                }
            }
            6 -> UserServiceImpl.notifyEmptyUser(target as MessageLoadCallback<IMUserEntity?>?)
            7 -> DeferredTask.run(target as DeferredTask)
            8 -> DirectRunner.run(target as () -> Unit)
            9 -> DeferredTask.run(target as DeferredTask)
            10 -> DeferredTask.run(target as DeferredTask)
            11 -> DeferredTask.run(target as DeferredTask)
            else -> DeferredTask.run(target as DeferredTask)
        }
    }

}
