package app.driver3

/**
 * The nearby-driver count that the driving-mode item shows while reaching orders
 * (DrivingModeViewModel.reachingOrdersDriverCount): shown only when [visible]; [count] is the
 * number of drivers and [extras] the region it was counted in (the card's region names).
 */
data class DriverCountState(
    val visible: Boolean,
    val count: Int?,
    val extras: Map<*, *>?,
)
