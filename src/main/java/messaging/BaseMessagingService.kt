/*
 * Each push becomes its own notification. A clock-based id keeps it from replacing earlier ones,
 * and the tap intent is rebuilt from the routed main screen with the push data as string extras.
 */
package messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.peachu.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push service: a message is shown as a notification ("title", "body") that opens the
 * main screen with the message's data as its extras.
 */
open class BaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val extras = Bundle()
        message.data.forEach { (key, value) -> extras.putString(key, value) }
        val postcard = ARouter.getInstance().build(MAIN_SCREEN)
        // Fills in the postcard's destination class from ARouter's route table; without it
        // postcard.destination is null and the Intent has no target.
        LogisticsCenter.completion(postcard)
        // NEW_TASK is required to start an activity from a service, and CLEAR_TASK ends the
        // existing task, so the main screen opens alone.
        val intent = Intent(this, postcard.destination).putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The milliseconds are cut to an Int and used as both request code and notification id, so
        // pushes in different milliseconds get different ids.
        val id = System.currentTimeMillis().toInt()
        val open = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.data["title"])
            .setContentText(message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        manager.notify(id, notification)
    }

    override fun onNewToken(token: String?) {
    }

    override fun onDeletedMessages() {
    }

    companion object {
        const val MAIN_SCREEN = "/home/main/activity"
        private const val CHANNEL = "push"
    }
}
