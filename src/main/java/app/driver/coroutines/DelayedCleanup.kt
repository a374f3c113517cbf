/*
 * Waits ten seconds, then recalculates the reaching mode through updateReachingMode.
 */
package app.driver.coroutines

import kotlinx.coroutines.delay

internal suspend inline fun DrivingModeViewModel.DelayedCleanup() {
    delay(10000L)
    updateReachingMode()
}
