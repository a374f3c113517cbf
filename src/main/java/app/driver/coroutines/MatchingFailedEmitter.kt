package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed

/**
 * Same reset as OrderMatchingResetter, except isBusy ends false and updateStarted carries the
 * failure.
 */
internal suspend inline fun DrivingModeViewModel.MatchingFailedEmitter(failure: OrderMatchingFailed) {
    DrivingViewModel_progressActive.emit(Pair(false, null))
    fetching.emit(false)
    collectingStates.emit(false)
    updatesSubscription.emit(Triple(false, null, null))
    isBusy.emit(false)
    updateStarted.emit(Pair(true, failure))
    reachingPickup.emit(false)
    requestId.emit(Unit)
}
