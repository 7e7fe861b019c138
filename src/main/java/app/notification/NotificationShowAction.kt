/*
 * RxJava consumer that attaches the in-app message view to its parent with the given layout
 * params, then fills it with a Conversation and notifies the manager. Unlike
 * NotificationDataAction, it adds the view rather than only updating it.
 */
package app.notification

import android.view.ViewGroup
import com.cb.peachu.imkit.notification.MessageInApp
import com.cb.peachu.imkit.notification.MessageInAppManager
import entity.Conversation
import io.reactivex.functions.Consumer

class NotificationShowAction(
    private val viewGroup: ViewGroup,
    private val notificationView: MessageInApp,
    private val layoutParam: ViewGroup.LayoutParams,
    private val manager: MessageInAppManager
) : Consumer<Any> {
    override fun accept(t: Any) {
        val conversation = t as Conversation
        // Android's addView throws IllegalStateException if the view already has a parent, so the
        // view must not be attached yet.
        viewGroup.addView(notificationView, layoutParam)
        notificationView.setData(conversation)
        manager.onMessageShown()
    }
}
