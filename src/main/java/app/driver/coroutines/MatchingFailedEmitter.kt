package app.driver.coroutines

import app.driver3.DriverCountState
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed

/**
 * Same reset as OrderMatchingResetter, except matching ends false and rootOnLose carries the
 * failure.
 */
internal suspend inline fun DrivingModeViewModel.MatchingFailedEmitter(failure: OrderMatchingFailed) {
    reachingMode.emit(Pair(false, null))
    reachingOrdersUpdating.emit(false)
    reachingOrdersNotInServiceArea.emit(false)
    reachingOrdersDriverCount.emit(DriverCountState(false, null, null))
    matching.emit(false)
    rootOnLose.emit(Pair(true, failure))
    onLoseHangOn.emit(false)
    stateChanges.emit(Unit)
}
