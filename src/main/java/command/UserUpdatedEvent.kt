/*
 * An event carrying the updated current user together with a JSON object.
 */
package command

import bitmappool.User2
import com.google.gson.JsonObject
import event.Event

class UserUpdatedEvent(
    val updatedCurrentUser: User2,
    val obj: JsonObject
) : Event
