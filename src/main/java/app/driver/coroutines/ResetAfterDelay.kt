package app.driver.coroutines

import kotlinx.coroutines.delay

/**
 * Ten seconds in total: reachingPickup turns true at five, mode update at ten.
 */
internal suspend inline fun DrivingModeViewModel.ResetAfterDelay() {
    delay(5000L)
    reachingPickup.emit(true)
    requestId.emit(Unit)
    delay(5000L)
    updateReachingMode()
}
