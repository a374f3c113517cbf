/*
 * Builds and posts one notification from a NotificationData. It uses big-text content and a tap
 * action that opens a fresh task from the activity's parent stack plus the optional intent.
 * useNewOrderSound picks the sound: on Android O and later it does this by choosing a channel, and
 * on earlier versions it sets a raw sound resource directly. The notification id is the title's
 * hash, so a later call with the same title replaces the earlier notification.
 */
package app.driver2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import app.util4.getResourceUri

import hk.zenrotec.gogodriver.R

object NotificationHelper {

    fun showNotification(data: NotificationData) {
        val context = data.context
        val useNewOrderSound = data.useNewOrderSound
        val title = data.title
        // Used only until the O+ branch below calls setChannelId, which replaces it.
        val channelId = context.getString(R.string.channel_id_default)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

        // 設置通知樣式
        val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        style.bigText(data.message) // 設置大文本內容
        builder.setStyle(style)
        builder.setContentText(data.message)

        val resultIntent = data.intent
        val stackBuilder = TaskStackBuilder.create(context)
        val activityClass = data.intentActivityClass
        stackBuilder.addParentStack(ComponentName(context, activityClass))
        resultIntent?.let { stackBuilder.addNextIntent(it) }

        // Android 12 and later need an explicit mutability flag on PendingIntents.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The stack is empty when the activity declares no parent and data.intent is null.
        if (stackBuilder.intentCount == 0) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        val intents = Array(stackBuilder.intentCount) { stackBuilder.editIntentAt(it)!! }
        // The first intent is copied before flags are added, so the builder's intent stays
        // unchanged; NEW_TASK with CLEAR_TASK makes a tap replace any existing task.
        intents[0] = Intent(intents[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        val resultPendingIntent = PendingIntent.getActivities(context, 0, intents, flags, null)
        builder.setContentIntent(resultPendingIntent)
        builder.setAutoCancel(true)
        // 設置小圖標
        builder.setSmallIcon(R.drawable.ic_stat_cron)
        builder.setColor(context.getResources().getColor(R.color.driver_colorPrimaryDark))
        builder.setColorized(true)
        // Before O, setDefaults(6) below overwrites this value.
        builder.setDefaults(4)
        builder.setPriority(1) // 設置通知優先級
        if (!title.isBlank()) {
            builder.setContentTitle(title)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (useNewOrderSound) {
                builder.setChannelId(context.getString(R.string.notification_channel_new_order))
            } else {
                builder.setChannelId(context.getString(R.string.notification_channel_alerts))
            }
        } else {
            if (useNewOrderSound) {
                builder.setSound(getResourceUri(context, R.raw.new_order_alert))
                builder.setDefaults(6)
            } else {
                builder.setSound(getResourceUri(context, R.raw.default_alert_tone)) // 預設提示音
                builder.setDefaults(6)
            }
        }

        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager: NotificationManager = systemService as NotificationManager
        notificationManager.notify(title.hashCode(), builder.build())
    }
}
