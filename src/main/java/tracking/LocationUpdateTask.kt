package tracking

import android.annotation.SuppressLint
import android.os.Looper
import hk.zenrotec.gogodriver.location.LocationWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the location updates of [worker]: its fused location client reports to the worker's
 * callback at the interval of [LocationWorker.createLocationRequest], on the main looper.
 */
class LocationUpdateTask(
    private val worker: LocationWorker,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope) {
        worker.fusedLocationClient.requestLocationUpdates(
            LocationWorker.createLocationRequest(worker),
            worker.locationCallback,
            Looper.getMainLooper()
        )
    }
}
