package app.util4

import android.content.Context
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Per-key "do not show until" times, kept in the do_not_show_until preferences.
 */
class DoNotShowUntil {
    /**
     * Stores the time until which the item identified by [key] should not be shown.
     */
    fun suppressUntil(key: String, nextTime: Calendar) {
        ZenroTecDriverApplication.instance
                .getSharedPreferences("do_not_show_until", Context.MODE_PRIVATE)?.edit()
                ?.putString(key, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(nextTime.time))
                ?.apply()
    }

    /**
     * Returns true while the stored time for [key] still lies in the future.
     */
    fun isSuppressed(key: String) = ZenroTecDriverApplication.instance
            .getSharedPreferences("do_not_show_until", Context.MODE_PRIVATE)?.getString(key, null)?.let {
        val now = Calendar.getInstance()
        val parsed = Calendar.getInstance()
        // The text holds no zone, so it is read back in the current default zone, the same one
        // format() used when it was stored.
        parsed.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it)
        // Strictly later only: once the stored moment is reached, the item counts as not suppressed.
        now.before(parsed)
    } ?: false
}
