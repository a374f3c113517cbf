/*
 * Sends one fix to the driver repository and adopts the update interval it returns when that
 * differs from the worker's. A mock-location error goes to the worker's exception handler, and any
 * other exception is dropped.
 */
package app.location

import android.location.Location
import hk.zenrotec.gogodriver.data.net.error.MockLocationDetectedException
import hk.zenrotec.gogodriver.location.LocationWorker

suspend fun DriverLocationUpdateJob(locationWorker: LocationWorker, location: Location) {
    try {
        val updateLocationReturns = locationWorker.driverRepository.updateDriverLocation(location)
        if (updateLocationReturns.updateInterval != locationWorker.updateIntervalMillis) {
            // The new interval is stored before the stop and start, so the restart already sees
            // it.
            locationWorker.updateIntervalMillis = updateLocationReturns.updateInterval
            locationWorker.stopLocationUpdates()
            locationWorker.startLocationUpdates()
        }
    } catch (getLocationError: MockLocationDetectedException) {
        locationWorker.exceptionHandler.handleException(getLocationError)
    } catch (getLocationError: Exception){
        // Other failures are ignored
    }
}
