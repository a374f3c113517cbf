package app.driver.coroutines


/**
 * Marks fetching true and clears every other flag, ending busy and pickup states.
 */
internal suspend inline fun DrivingModeViewModel.OrderStateEmitter() {
    fetching.emit(true)
    collectingStates.emit(false)
    updatesSubscription.emit(Triple(false, null, null))
    isBusy.emit(false)
    updateStarted.emit(Pair(false, null))
    reachingPickup.emit(false)
    requestId.emit(Unit)
}
