@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import hk.zenrotec.gogodriver.landing.order.WaypointsView

/*
 * The route line's binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt). Colours
 * are colour values, not resource ids.
 */

/** How many waypoints the route line shows before it sums up the rest. */
fun setMaxWaypoint(view: WaypointsView, maxWaypoints: Int) {
    view.maxWaypoints = maxWaypoints
}

/** The colour of the arrows between the waypoints. */
fun setWaypointArrowTint(view: WaypointsView, color: Int) {
    view.arrowTint = color
}

/**
 * The colour of the waypoints' names. The text colour does not rebuild the line by itself, so the
 * line is rebuilt after it, by setting its (refreshing) waypoint limit again.
 */
fun setWaypointViewText(view: WaypointsView, color: Int) {
    view.textColor = color
    view.maxWaypoints = view.maxWaypoints
}
