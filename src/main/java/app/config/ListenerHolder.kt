package app.config

/**
 * Container class for listeners storing raw generic type.
 */
data class ListenerHolder(val listener: Any?, val isInternal: Boolean)
