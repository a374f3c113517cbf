/*
 * Records arrival at a waypoint, then applies the arrived waypoint's proof-photo rule. Only when
 * orderArrived() was called does it go on to update waypoint status, emit an ARRIVED message and
 * refresh arrival and signature state. Any exception clears both busy flags and goes to
 * exceptionHandler.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.JourneyState

internal class WaypointArrivalJob(
    private val initialOrder: CompleteOrder?,
    private val viewModel: OrderViewModel2,
) {
    suspend fun run() = with(viewModel) {
        // The given order is used as is when its arrived waypoint differs from
        // the signature waypoint; otherwise the arrival is reported first.
        var alreadyArrived = true
        try {
            val postArrival = initialOrder
            val reuseOrder = postArrival?.let {
                it.driverArrivedAtWaypoint != it.arrivedAndGatheredSignatureWaypoint()
            } ?: false
            val order = if (reuseOrder) {
                alreadyArrived = true
                postArrival!!
            } else {
                alreadyArrived = false
                orderRequestRepository2.orderArrived()
            }
            actionRunning.set(false)
            // A null arrived waypoint falls back to index 0; an index past the end makes elementAt
            // throw, which the catch handles.
            val waypointIndex = order.driverArrivedAtWaypoint ?: 0
            val waypoint = order.waypoints.elementAt(waypointIndex)
            val photoRequired = waypoint.epodPhoto?.required == true
            if (!photoRequired) {
                isActionInProgress.set(false)
            } else {
                // With a photo required, isActionInProgress stays set; the emitted value says
                // whether a signature is also required, false when unspecified.
                photoEvents.emit(waypoint.epodSignature?.required ?: false)
            }
            if (alreadyArrived) return@with
            OrderViewModel2.updateWaypointStatus(viewModel, order, initialOrder, waypoint)
            messageChannel.emit(Pair(JourneyState.ARRIVED, order.arrivedAndGatheredSignatureWaypoint()))

            canComplete.set(false)
            OrderViewModel2.updateArrivalState(viewModel, order)

            OrderViewModel2.updateSignatureButtons(viewModel, order)
        } catch (e: Exception) {
            actionRunning.set(false)
            isActionInProgress.set(false)
            exceptionHandler.handleException(e)
        }
    }
}
