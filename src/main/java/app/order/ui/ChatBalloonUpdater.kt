/*
 * Shows the chat button balloon no more than four times in total, counting shows in a private
 * preferences file, and asks sharedPreferencesUtils to suppress it for a week after each show.
 */
package app.order.ui

import android.content.Context
import androidx.core.content.edit
import java.util.Calendar

class ChatBalloonUpdater(
    private val context: Context,
    private val viewModel: PriceViewModel
) {
    private val untilKey = "chat_button_balloon_do_not_show_until_time"
    private val countKey = "chat_button_balloon_week_count"

    suspend operator fun invoke() {
        val prefs = context.getSharedPreferences("do_not_show_until", Context.MODE_PRIVATE)
        val count = prefs.getInt(countKey, 0)
        // Example: a stored count of 3 allows one more show and saves 4, so every later call
        // returns here.
        if (viewModel.sharedPreferencesUtils.isSuppressed(untilKey) || count >= 4) return

        viewModel.chatBalloonEvents.emit(Unit)

        // Suppression is set only after the event is emitted.
        viewModel.sharedPreferencesUtils.suppressUntil(
            untilKey,
            Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, 1) })
        prefs.edit { putInt(countKey, count + 1) }
    }
}
