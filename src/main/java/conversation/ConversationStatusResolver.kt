/*
 * Maps a status string to its ConversationStatus, falling back to OPEN.
 */
package conversation

internal object ConversationStatusResolver {
    fun fromValue(value: String): ConversationStatus {
        return ConversationStatus.values().firstOrNull { it.value == value } ?: ConversationStatus.OPEN
    }
}
