/*
 * Fetches driving-mode info from the driver repository, copies its flags and waiting time into the
 * view model, then picks a driving state from them. Any failure other than cancellation is
 * recorded, and the driving-mode bindings and flag flow are reset to false.
 */
package app.driver.coroutines

import kotlin.coroutines.cancellation.CancellationException

internal class DrivingModeCheckCoroutine(private val viewModel: DrivingModeViewModel) {
    suspend operator fun invoke() {
        try { // fetch driving mode info and update the bindings
            with(viewModel.driverRepository.isDrivingModeAvailable()) {
                viewModel.drivingModeAvailable.set(available)
                viewModel.drivingModeUsable.set(usable)
                viewModel.estimatedWaitingTime.set(estimatedWaitingTime)
                viewModel.onDrivingModeInfo(this)
                viewModel.infoUpdated.emit(Unit)
                // Being unavailable or unusable overrides the enabled flag, and a null enabled
                // falls through to the last branch just as false does.
                if (!available || !usable) {
                    viewModel.setReachingState(false)
                } else if (enabled == true) {
                    viewModel.setDriving(false)
                } else {
                    viewModel.pauseDrivingMode(true)
                    // The toggle event fires only when the local enabled binding is on but the
                    // repository reports the mode as not enabled.
                    if (viewModel.drivingModeEnabled.get()) {
                        viewModel.drivingModeToggled.emit(Unit)
                    }
                    viewModel.setReachingState(false)
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so that it stops the coroutine instead of being recorded as
            // a load failure.
            if (exception is CancellationException) throw exception
            viewModel.crashReporter.recordException(exception)
            viewModel.drivingModeAvailable.set(false)
            viewModel.drivingModeLoading.set(false)
            viewModel.drivingModeFlag.emit(false)
            viewModel.drivingModeUsable.set(false)
            viewModel.drivingModeEnabled.set(false)
            viewModel.isDrivingModeEnabled.set(false)
        }
        // The catch above swallows every Exception except cancellation, so completed is emitted on both paths.
        viewModel.completed.emit(Unit)
    }
}
