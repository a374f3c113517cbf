package waypoint

/** The name WaypointsView imports the stop type under; the type stands in app.order.item. */
typealias WaypointItem = app.order.item.WaypointItem
