package app.order.item

/** A stop given as plain text (an address); shown as it is. */
data class WsString(val string: String) : WaypointItem
