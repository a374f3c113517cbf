package app.driver3

/**
 * The reaching-orders driver count that the driving-mode card shows: whether it is shown, the
 * number of drivers nearby and the region's localized names (the card's region line).
 */
data class DriverCountState(
    val visible: Boolean,
    val count: Int?,
    val extras: Map<String, String>?,
)
