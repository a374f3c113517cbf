/*
 * Reads a handoff JSON object into its type, an optional ticketId and a timestamp. A missing type
 * or timestamp takes the passed default, while ticketId stays null. equals and hashCode compare
 * all three fields.
 */
package conversation

import app.binding.adapters.getLongOrDefault
import app.binding.adapters.getString
import app.binding.adapters.getStringOrDefault
import com.google.gson.JsonObject

internal class Handoff(json: JsonObject) {
    val type: String = json.getStringOrDefault("type", "")

    val ticketId: String? = json.getString("ticket_id")

    val timestamp: Long = json.getLongOrDefault("timestamp", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Handoff) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (ticketId != other.ticketId) {
            return false
        }

        if (timestamp != other.timestamp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null ticketId adds 0 to the hash, which is consistent with the null-safe comparison in
        // equals.
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Handoff(type=$type, ticketId=$ticketId, timestamp=$timestamp)"
    }
}
