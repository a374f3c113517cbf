package app.driver.coroutines

import kotlinx.coroutines.delay

/**
 * Ten seconds in total: onLoseHangOn turns true at five, mode update at ten.
 */
internal suspend inline fun DrivingModeViewModel.ResetAfterDelay() {
    delay(5000L)
    onLoseHangOn.emit(true)
    stateChanges.emit(Unit)
    delay(5000L)
    updateReachingMode()
}
