/*
 * Emits the constructor's waypoint on the view model's waypointFlow when invoked.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.Waypoint

class WaypointEmitter(private val viewModel: PriceViewModel, private val waypoint: Waypoint) {
    suspend fun invoke() = viewModel.waypointFlow.emit(waypoint)

}
