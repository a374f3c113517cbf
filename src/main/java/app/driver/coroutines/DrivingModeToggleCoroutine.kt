package app.driver.coroutines

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException

suspend fun DrivingModeViewModel.drivingModeToggleCoroutine(targetState: Boolean) {
    try {
        // The region preference is saved only when the driver turns driving mode on; false (the server
        // has it on already, DrivingModeCheckCoroutine) switches it on without saving it.
        if (targetState) {
            driverRepository.putRegionPreference(regions.value)
        }
        driverRepository.setDrivingMode(true, true)
        reachingLoading.set(true)
        setReachingState(true)
        (pusher as PusherConnector2).bindDrivingModeUpdates()
        drivingModeChanged.emit(Unit)
        updateReachingMode()
    } catch (exception: ForbiddenException) {
        // An order-cap rejection goes to its own flow instead of the generic failure path.
        if (exception.errorMessage == "insufficient_order_cap") {
            orderCapReachedFlow.emit(Unit)
        } else {
            reachingFailed.set(true)
        }
    } catch (exception: Exception) {
        // Other failures are reported and the reaching state is cleared, but listeners still get a
        // change.
        exceptionHandler.logException(exception)
        reachingLoading.set(false)
        setReachingState(false)
        drivingModeChanged.emit(Unit)
    }
}
