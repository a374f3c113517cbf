/*
 * Resets the driving-mode flows to idle, with reaching mode off and no payload, an empty driver
 * count and no pending loss, but marks matching as active.
 */
package app.driver.coroutines

import app.driver3.DriverCountState


/**
 * Unlike MatchingFailedEmitter, leaves matching true and rootOnLose without a failure.
 */
internal suspend inline fun DrivingModeViewModel.OrderMatchingResetter() {
    reachingMode.emit(Pair(false, null))
    reachingOrdersUpdating.emit(false)
    reachingOrdersNotInServiceArea.emit(false)
    reachingOrdersDriverCount.emit(DriverCountState(false, null, null))
    matching.emit(true)
    rootOnLose.emit(Pair(false, null))
    onLoseHangOn.emit(false)
    // Emitted last so anything reacting to stateChanges reads the values set above.
    stateChanges.emit(Unit)
}
