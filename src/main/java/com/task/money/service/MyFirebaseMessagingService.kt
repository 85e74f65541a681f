/*
 * Turns Firebase Cloud Messaging data payloads into local notifications. onMessageReceived hands
 * any non-empty data map to sendNotification, which reads optional keys, reports the push to
 * TaskEventTracker and builds a broadcast PendingIntent aimed at FirebaseBroadcastReceiver that
 * carries those values as extras. The notification is posted on the channel named by
 * default_notification_channel_id, which is created first on Android O and later. A message that
 * has only a notification payload is logged and produces no local notification here.
 */
package com.task.money.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.S
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moneychalo.chalo.R
import com.task.money.broadcast.FirebaseBroadcastReceiver
import com.task.money.report.TaskEventTracker

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @SuppressLint("LaunchActivityFromNotification")
    private fun sendNotification(data: Map<String, String>) {
        try {
            // A missing key falls back to an empty string, but indexing the map is typed String?,
            // which is why later code uses isNullOrEmpty and orEmpty on these values.
            val title = if (data.containsKey("title")) data["title"] else ""
            val body = if (data.containsKey("body")) data["body"] else ""
            val icon = if (data.containsKey("icon")) data["icon"] else ""
            val messageId = if (data.containsKey("message_id")) data["message_id"] else ""
            val deeplink = if (data.containsKey("deeplink")) data["deeplink"] else ""
            val type = if (data.containsKey("type")) data["type"] else ""
            val content = if (data.containsKey("content")) data["content"] else ""
            Log.d("mlq", "sendNotification type:$type body:$body content:$content deeplink:$deeplink message_id:$messageId")
            TaskEventTracker.trackNewsPush(title = title, body = body, messageId = messageId)
            val authority = Uri.parse(deeplink).authority
            val intent = Intent(this, FirebaseBroadcastReceiver::class.java).apply {
                if (authority != null) {
                    putExtra("authority", authority)
                }
            }
            // Seconds since the epoch serve as the id extra and, cast to Int, as the PendingIntent
            // request code. Two messages in the same second share a request code, so
            // FLAG_UPDATE_CURRENT replaces the earlier intent's extras with the newer ones.
            val id = System.currentTimeMillis() / 1000
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("body", body)
            intent.putExtra("message_id", messageId.orEmpty())
            intent.putExtra("type", type)
            intent.putExtra("content", content)
            val requestCode = id.toInt()
            // Android 12 (S) and later require a PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is added there.
            val flags = if(Build.VERSION.SDK_INT>=S){
                FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }else{
                FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                requestCode,
                intent,
                flags
            )
            val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.notify_icon)

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                this.setSmallIcon(R.mipmap.ic_launcher)
                // The large icon is always the bundled notify_icon bitmap. The payload's icon
                // value only decides whether it is shown, not what it shows.
                if (icon.isNullOrEmpty().not()) {
                    this.setLargeIcon(bitmap)
                }
                if (title.isNullOrEmpty().not()) {
                    this.setContentTitle(title)
                }
                if (body.isNullOrEmpty().not()) {
                    this.setContentText(body)
                }
                this.setAutoCancel(true)
                this.setSound(defaultSoundUri)
                this.setContentIntent(pendingIntent)
            }

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist from Android O onward. Creating a channel whose id
            // already exists does not add a second one, so this can run on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "Message", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            val notification = notificationBuilder.build()
            // Because the id is fixed at 0, each new notification replaces the one currently shown
            // instead of stacking below it.
            notificationManager.notify(0, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            try {
                sendNotification(remoteMessage.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: " + it.body)
        }

    }

    /**
     * Called if the FCM registration token is updated; the token is not used here.
     */
    override fun onNewToken(token: String) {
    }



    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
