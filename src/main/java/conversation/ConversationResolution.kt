/*
 * Reads a resolution JSON object into a resolved flag and the determined_by string, using the
 * defaults false and an empty string. Both fields take part in equals and hashCode.
 */
package conversation

import app.binding.adapters.getBooleanOrDefault
import app.binding.adapters.getStringOrDefault
import com.google.gson.JsonObject

internal class ConversationResolution(json: JsonObject) {
    val isResolved: Boolean = json.getBooleanOrDefault("is_resolved", false)

    val determinedBy: String = json.getStringOrDefault("determined_by", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConversationResolution) {
            return false
        }

        if (isResolved != other.isResolved) {
            return false
        }

        if (determinedBy != other.determinedBy) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The Boolean becomes 1 or 0 before the 31-multiplier fold. For example, true gives 1,
        // then 31 * 1 + determinedBy.hashCode().
        var result = if (isResolved) 1 else 0
        result = 31 * result + determinedBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationResolution(isResolved=$isResolved, determinedBy=$determinedBy)"
    }
}
