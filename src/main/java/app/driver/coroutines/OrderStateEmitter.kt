package app.driver.coroutines

import app.driver3.DriverCountState


/**
 * Marks the reaching figures as updating and clears every other driving-mode state.
 */
internal suspend inline fun DrivingModeViewModel.OrderStateEmitter() {
    reachingOrdersUpdating.emit(true)
    reachingOrdersNotInServiceArea.emit(false)
    reachingOrdersDriverCount.emit(DriverCountState(false, null, null))
    matching.emit(false)
    rootOnLose.emit(Pair(false, null))
    onLoseHangOn.emit(false)
    stateChanges.emit(Unit)
}
