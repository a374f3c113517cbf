/*
 * Starts fused location updates for the worker, with the worker's callback run on the main looper.
 */
package app.location

import android.os.Looper
import hk.zenrotec.gogodriver.location.LocationWorker

fun LocationRequestJob(locationWorker: LocationWorker) {
    try {
        locationWorker.fusedLocationClient.requestLocationUpdates(
            LocationWorker.createLocationRequest(locationWorker),
            locationWorker.locationCallback, Looper.getMainLooper()
        )
    } catch (e:SecurityException){
        // Thrown when location permission is missing at the time of the request.
        locationWorker.exceptionHandler.handleException(e)
    }
}
