/*
 * Holds a message's creation time and id together with an integer type fixed by whichever
 * constructor built it. JSON input gives type 4, the argument-triple constructors give type 2 or
 * 3, and the single-Int constructor takes the type as given.
 */
package app.message

import com.google.gson.JsonObject
import app.binding.adapters.getLongOrDefault

class MessageInfo {
    val type: Int
    var createdAt: Long = 0L
    var messageId: Long = 0L

    constructor(jsonObject: JsonObject) {
        type = 4
        createdAt = jsonObject.getLongOrDefault("ts", 0L)
        messageId = jsonObject.getLongOrDefault("id", 0L)
    }

    /**
     * Any type other than 1 keeps the zero defaults for both fields.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 1 starts with both values unset.
            1 -> {
                createdAt = -9223372036854775807L
                messageId = -9223372036854775807L
            }
        }
    }

    constructor(ignored: Long, createdAt: Long, messageId: Long) {
        type = 3
        this.createdAt = createdAt
        this.messageId = messageId
    }

    constructor(ignored: Int, createdAt: Long, messageId: Long) {
        type = 2
        this.createdAt = createdAt
        this.messageId = messageId
    }

    override fun toString(): String {
        return when (type) {
            4 -> "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
            else -> super.toString()
        }
    }
}
