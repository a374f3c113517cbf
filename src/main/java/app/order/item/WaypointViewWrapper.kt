package app.order.item

import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel

/**
 * What WaypointsView draws: the stops, the tunnel names (string resource ids) shown after them,
 * whether a long route is cut to first, count and last, and the traffic levels that colour the
 * arrows.
 */
data class WaypointViewWrapper(
    val waypoints: List<WaypointItem>,
    val tunnelNameIds: List<Int>?,
    val truncateWaypoints: Boolean,
    val trafficSaturationLevel: Collection<SaturationLevel>?,
) {
    companion object {
        /** The same route with truncation switched as given. */
        @JvmStatic
        fun copyWithTruncate(wrapper: WaypointViewWrapper, truncate: Boolean): WaypointViewWrapper =
            wrapper.copy(truncateWaypoints = truncate)
    }
}
