package app.driver2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.E_2
import androidx.core.app.m0_2
import androidx.core.app.z_2

import app.util4.getResourceUri

import hk.zenrotec.gogodriver.R

object NotificationHelper {

    fun showNotification(data: NotificationData) {
        val context = data.context
        val useNewOrderSound = data.useNewOrderSound
        val title = data.title
        val channelId = context.getString(R.string.channel_id_default)
        val builder: E_2 = E_2(context, channelId)

        // 設置通知樣式
        val style: z_2 = z_2()
        style.a = E_2.b(data.message) // 設置大文本內容
        builder.g(style)
        builder.f = E_2.b(data.message)

        val resultIntent = data.intent
        val stackBuilder = m0_2(context)
        val activityClass = data.intentActivityClass
        stackBuilder.b(ComponentName(stackBuilder.b, activityClass))
        stackBuilder.a.add(resultIntent)

        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        if (stackBuilder.a.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        val intents = stackBuilder.a.toTypedArray()
        // The first intent is copied before flags are added, so the caller's intent is not
        // changed; the flags make a tap start a fresh task over home.
        intents[0] = Intent(intents[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        // Request code 0 with FLAG_UPDATE_CURRENT lets a later notification overwrite the extras
        // of an earlier matching PendingIntent.
        val resultPendingIntent = PendingIntent.getActivities(stackBuilder.b, 0, intents, flags, null)
        builder.g = resultPendingIntent
        builder.d(16, true)
        // 設置小圖標
        builder.F.icon = R.drawable.ic_stat_cron
        builder.u = context.getResources().getColor(R.color.driver_colorPrimaryDark)
        builder.q = true
        builder.r = true
        builder.c(4)
        builder.j = 1 // 設置通知優先級
        // A blank title leaves the title unset, though the id below still comes from it.
        if (!title.isBlank()) {
            builder.e = E_2.b(title)
        }

        // From Android O on, only a string is picked here; before O each branch sets its own sound
        // resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (useNewOrderSound) {
                builder.z = context.getString(R.string.driver_channel_desc_new_order_alert)
            } else {
                builder.z = context.getString(R.string.channel_id_default)
            }
        } else {
            if (useNewOrderSound) {
                builder.f(getResourceUri(context, R.raw.new_order_alert))
                builder.c(6)
            } else {
                builder.f(getResourceUri(context, R.raw.default_alert_tone)) // 預設提示音
                builder.c(6)
            }
        }

        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager: NotificationManager = systemService as NotificationManager
        // The id is the title's hash, so a new notification with the same title replaces the shown
        // one.
        notificationManager.notify(title.hashCode(), builder.a())
    }
}
