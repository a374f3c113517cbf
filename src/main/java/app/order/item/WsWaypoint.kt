package app.order.item

import hk.zenrotec.gogodriver.data.order.Waypoint

/** A stop taken from an order's waypoint; shown under the waypoint's localized name. */
data class WsWaypoint(val waypoint: Waypoint) : WaypointItem
