/*
 * Records a websocket disconnect as a timed stat. Its JSON nests success, error code and a
 * prefixed description under a data key, and equality and hashing use those three values.
 */
package app.stats

import app.serialization.FieldName
import com.google.gson.JsonObject

class WebSocketDisconnectedStat(
    @field:FieldName("error_code") private val errorCode: Int,
    @field:FieldName("error_description") private val errorDescription: String
) : TimedEvent(StatEvent.WS_DISCONNECT) {

    @field:FieldName("success")
    private val success = true

    override fun toJsonObject(): JsonObject {
        // For example, a description of timeout is sent as cause=timeout.
        val statsDesc = "cause=$errorDescription"

        val data = JsonObject().apply {
            addProperty("success", success)
            addProperty("error_code", errorCode)
            addProperty("error_description", statsDesc)
        }

        // The base object's own fields are kept, and data is added beside them.
        return super.toJsonObject().also {
            it.add("data", data)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WebSocketDisconnectedStat) return false

        if (success != other.success) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals. For example, success true and code 1006 give
        // (31+1006)*31 = 32147, plus the description's hash.
        var checking = if (success) 1 else 0
        checking *= 31
        checking += errorCode.hashCode()
        checking *= 31
        checking += errorDescription.hashCode()
        return checking
    }

    override fun toString(): String {
        return "WebSocketDisconnectedStat(" +
            "success=$success, errorCode=$errorCode, " +
            "errorDescription=$errorDescription" +
            ")"
    }
}
