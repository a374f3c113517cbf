package app.order.ui

/**
 * The kind of waypoint the driver has arrived at, as the confirm-delivery screen shows it: the
 * pick-up point, the drop-off point (the last waypoint) or a stop in between.
 */
enum class WaypointType {
    PICKED_UP_POINT,
    DROP_OFF_POINT,
    WAYPOINT,
}
