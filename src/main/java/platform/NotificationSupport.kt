package platform

import android.os.Build

/**
 * Notification channels exist from Android 8 (API 26) on; DriverRuntime calls [prepare] before
 * it builds one, behind its own API check.
 */
object NotificationSupport {
    @JvmStatic
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "notification channels need API 26" }
    }
}
