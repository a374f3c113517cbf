/*
 * Turns driving mode off in the repository, then emits drivingModeChanged.
 */
package app.driver.coroutines

suspend fun DrivingModeViewModel.drivingModeOffAction() {
    driverRepository.setDrivingMode(false, false)
    drivingModeChanged.emit(Unit)
}
