/*
 * Listens for conversation changes and, on the main thread, shows one banner over the current
 * activity's content. The banner is refreshed in place when it is already attached to that
 * activity and replaced otherwise. A main-thread handler runs hide SHOWN_MS later, and
 * onMessageShown restarts that countdown. The Do Not Disturb flag lives in key-value storage.
 */
package com.cb.peachu.imkit.notification

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.notification.NotificationDataAction
import app.notification.NotificationShowAction
import com.cb.peachu.imkit.ui.ChattingActivity
import com.cb.rtm.im.MessageObserver
import core.AppContext
import entity.Conversation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.AppActivityManager
import listener.ConversationListener
import storage.KeyValueStore

/**
 * Shows the banner of a new incoming message at the top of the current screen for a few seconds,
 * unless Do Not Disturb is on or that chat is open.
 */
object MessageInAppManager : ConversationListener {
    private const val SHOWN_MS = 3000L
    private val prefs by lazy { KeyValueStore(AppContext.context, "im_prefs") }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var banner: MessageInApp? = null
    /**
     * Detaches the current banner from its parent and forgets it; show also runs it directly
     * before building a new banner.
     */
    private val hide = Runnable {
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        banner = null
    }

    var doNotDisturb: Boolean
        get() = prefs.getBoolean("do_not_disturb", false)
        set(value) = prefs.putBoolean("do_not_disturb", value)

    /** Starts listening for conversation changes (once). */
    fun start() = MessageObserver.addConversationListener(this)

    override fun onConversationEvent(conversation: Conversation, event: Int) {
        // Events with no unread messages, and any event while Do Not Disturb is on, show nothing.
        if (conversation.unread_count == 0 || doNotDisturb) return
        Observable.just(conversation).observeOn(AndroidSchedulers.mainThread()).subscribe { show(it) }
    }

    private fun show(conversation: Conversation) {
        val activity: Activity = AppActivityManager.instance.currentActivity ?: return
        if (activity is ChattingActivity && activity.peerId == conversation.target_id) return
        val shown = banner
        // Reused only when it belongs to this same activity and is still attached; otherwise the
        // old one is removed and a new one is built.
        if (shown != null && shown.context == activity && shown.parent != null) {
            NotificationDataAction(shown, this).accept(conversation)
            return
        }
        hide.run()
        val view = MessageInApp(activity).also { banner = it }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        NotificationShowAction(activity.findViewById(android.R.id.content), view, params, this).accept(conversation)
    }

    /** A banner was shown or refreshed: it goes away SHOWN_MS later. */
    fun onMessageShown() {
        // Removing the pending hide first restarts the countdown: a banner shown at 0 s and
        // refreshed at 2 s goes away at 5 s.
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, SHOWN_MS)
    }
}
