package app.driver.coroutines


/**
 * Unlike MatchingFailedEmitter, leaves isBusy true and updateStarted without a failure.
 */
internal suspend inline fun DrivingModeViewModel.OrderMatchingResetter() {
    DrivingViewModel_progressActive.emit(Pair(false, null))
    fetching.emit(false)
    collectingStates.emit(false)
    updatesSubscription.emit(Triple(false, null, null))
    isBusy.emit(true)
    updateStarted.emit(Pair(false, null))
    reachingPickup.emit(false)
    requestId.emit(Unit)
}
