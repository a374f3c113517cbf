/*
 * Dismisses every shown notification whose tag equals the chat channel id string, as a use case
 * with no input or result.
 */
package com.syvinor.shake.internal

import android.app.NotificationManager
import android.content.Context
import com.syvinor.shake.R

/**
 * Cancels all active chat notifications.
 */
class ChatNotificationCanceller(private val context: Context) : UseCase<Unit, Unit>() {

    override fun invoke(params: Unit) {
        val notificationTag =
            context.getString(R.string.shake_sdk_chat_notifications_channel_id)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id doubles as the tag, so notifications posted under other tags stay.
        notificationManager.activeNotifications
            .filter { sbn -> sbn.tag == notificationTag }
            .forEach { sbn -> notificationManager.cancel(notificationTag, sbn.id) }
    }
}
