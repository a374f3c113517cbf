/*
 * Read-only view of a notification filter parsed from JSON, where each missing field falls back to
 * 0, an empty string or false.
 */
package chat.channel

import app.binding.adapters.getBooleanOrDefault
import app.binding.adapters.getLongOrDefault
import app.binding.adapters.getStringOrDefault
import com.google.gson.JsonObject

internal class NotificationFilter(
    json: JsonObject
) {
    val filterId: Long = json.getLongOrDefault("id", 0L)
    val filterName: String = json.getStringOrDefault("name", "")
    val isDefault: Boolean = json.getBooleanOrDefault("is_default", false)

    /**
     * Parsed on first access, e.g. by toString, from the captured JSON object.
     */
    private val customType: String by lazy { json.getStringOrDefault("custom_type", "") }

    override fun toString() =
        "NotificationFilter(id='$filterId', name='$filterName', isDefault=$isDefault, customType=$customType)"
}
