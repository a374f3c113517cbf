/*
 * Finds the ChannelType whose value matches the given string, ignoring case, or returns null.
 */
package app.channel3

object EnumLookup {
    fun findByValue(value: String): ChannelType? {
        for (type in ChannelType.values()) {
            if (type.value.equals(value, ignoreCase = true)) {
                return type
            }
        }
        return null
    }
}
