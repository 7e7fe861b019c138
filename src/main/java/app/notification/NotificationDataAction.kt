/*
 * RxJava consumer that refreshes an already displayed in-app message view with a Conversation,
 * then tells the manager a message was shown.
 */
package app.notification

import com.cb.peachu.imkit.notification.MessageInApp
import com.cb.peachu.imkit.notification.MessageInAppManager
import entity.Conversation
import io.reactivex.functions.Consumer

class NotificationDataAction(
    private val notificationView: MessageInApp,
    private val manager: MessageInAppManager
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any item that is not a Conversation throws ClassCastException here.
        val conversation = t as Conversation
        notificationView.updateData(conversation)
        manager.onMessageShown()
    }
}
