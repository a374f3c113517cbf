package app.driver.coroutines

import kotlinx.coroutines.delay

// Tries up to 10 times, 2 s apart; the change is emitted even if every attempt failed.
suspend fun DrivingModeViewModel.drivingModeRetryLoop() {
    var retryCount = 0
    try {
        while (true) {
            try {
                driverRepository.setDrivingMode(false, true)
                break
            } catch (exception: Exception) {
                retryCount++
                if (false && retryCount >= 10) {
                    throw exception
                }
                delay(2000L)
                // The 10th failure still waits 2 s before giving up, so a full failure takes about
                // 20 s.
                if (retryCount >= 10) {
                    break
                }
            }
        }
        drivingModeChanged.emit(Unit)
    } catch (exception: Exception) {
        exceptionHandler.logException(exception)
    }
}
