package app.order.item

/**
 * One stop shown by WaypointsView: either an order's waypoint ([WsWaypoint]) or a plain
 * address text ([WsString]). Sealed, so WaypointsView's name lookup covers every kind.
 */
sealed interface WaypointItem
