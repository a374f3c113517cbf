package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Notification
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the app's notification channels (DriverRuntime.createNotificationChannel): the order and
 * chat channels each play their own sound, so they are created at high importance (a channel
 * below default importance plays no sound).
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    @JvmStatic
    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

    /** The settings every channel of the app shares: vibration and lights, shown on the lock screen. */
    @JvmStatic
    fun applyDefaults(channel: NotificationChannel) {
        channel.enableVibration(true)
        channel.enableLights(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
