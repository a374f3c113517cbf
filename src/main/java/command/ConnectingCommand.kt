/*
 * A command carrying a user id, compared and hashed by that id alone.
 */
package command

class ConnectingCommand(val userId: String): BaseCommand() {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other is ConnectingCommand) {
            return userId == other.userId
        }
        return false
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // The text always shows authToken as null, since the command holds no token.
        return "ConnectingCommand(userId=$userId, authToken=null)"
    }
}
