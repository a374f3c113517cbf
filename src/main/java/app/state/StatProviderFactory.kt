package app.state

import android.content.Context
import app.stats.EventStatProvider
import app.stats.GroupStatProvider
import app.stats.UserStatProvider

/**
 * Creates a provider for [context] and [name]: 0 → [EventStatProvider], 1 → [GroupStatProvider],
 * any other kind → [UserStatProvider].
 */
class StatProviderFactory(
    val context: Context,
    val kind: Int,
    val name: String,
) : () -> Any {
    /**
     * Every kind other than 0 and 1, including negatives, falls back to UserStatProvider.
     */
    override fun invoke(): Any = when (kind) {
        0 -> EventStatProvider(context, name)
        1 -> GroupStatProvider(context, name)
        else -> UserStatProvider(context, name)
    }
}
