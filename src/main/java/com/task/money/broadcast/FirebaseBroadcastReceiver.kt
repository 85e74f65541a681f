package com.task.money.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.task.money.report.TaskEventTracker

/**
 * Target of the push notification built by MyFirebaseMessagingService: a tap counts as a news click
 * and opens the app at Splash with the push's extras, the deeplink's authority as "deeplink".
 */
class FirebaseBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        TaskEventTracker.trackNewsClick(
            title = intent.getStringExtra("title"),
            body = intent.getStringExtra("body"),
            messageId = intent.getStringExtra("message_id")
        )
        // The launcher activity, SplashActivity.
        val splash = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.getStringExtra("authority")?.let { putExtra("deeplink", it) }
            intent.getStringExtra("type")?.let { putExtra("type", it) }
            intent.getStringExtra("content")?.let { putExtra("content", it) }
            intent.getStringExtra("title")?.let { putExtra("title", it) }
        }
        splash?.let { context.startActivity(it) }
    }
}
