/*
 * Receives batches of fused locations for a LocationWorker and logs every fix with its extras. It
 * then forwards only the newest fix, and only when it is accurate and recent enough. An accepted
 * fix is uploaded from a coroutine on the worker's scope through DriverLocationUpdateJob. A
 * rejected fix is reported to the crash reporter as a LocationException naming the failed limit.
 */
package app.location

import android.os.SystemClock
import app.log2.Logger2
import com.google.android.gms.location.LocationResult
import hk.zenrotec.gogodriver.location.LocationException
import hk.zenrotec.gogodriver.location.LocationWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import com.google.android.gms.location.LocationCallback

class WorkerLocationCallback(private val worker:LocationWorker): LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val locations = locationResult.locations

        // Every fix in the batch is logged, including ones that are not sent.
        logV("LocationWorker", "LocationResult: " + locations.map { location ->
            val extrasText = location?.extras?.let { extras ->
                val builder = StringBuilder("Bundle {")
                for (key in extras.keySet()) {
                    builder.append("$key=${extras.get(key)}, ")
                }
                builder.append("}").toString()
            }
            "$location, extras = $extrasText"
        })

        // The last entry is taken as the newest fix, and an empty batch does nothing further.
        val location = if(locations.size==0) null else locations[locations.size - 1]
        if(location != null) {
            val locationTime = location.elapsedRealtimeNanos
            val locationAccuracy = location.accuracy
            // The fix time and the current time both come from the elapsed-realtime clock in
            // nanoseconds, so wall-clock changes do not affect the age.
            val locationAge = SystemClock.elapsedRealtimeNanos() - locationTime
            // Only fixes more accurate than 500 m and younger than 10 minutes are sent
            when{
                locationAccuracy < 500f && locationAge < 600000000000L -> {
                    // The callback does not wait for the upload; each accepted fix gets its own
                    // coroutine.
                    worker.scope.launch {
                        // The fix is sent once, after driverStatusFlow has emitted.
                        worker.driverRepository.driverStatusFlow.first()
                        DriverLocationUpdateJob(worker, location)
                    }
                }
                // Accuracy is tested first, so an inaccurate fix is reported as inaccurate even if
                // it is also old. For example, 20 m accuracy and 700 s age reports outdated, while
                // 800 m accuracy reports inaccurate.
                locationAccuracy < 500f -> worker.crashReporter.recordException(
                    LocationException("Received location is outdated. Expected 600000000000, received $locationAge"))
                else -> worker.crashReporter.recordException(
                    LocationException("Received location is too inaccurate. Expected 500, received $locationAccuracy"))
            }
        }
    }

    /**
     * Writes a verbose log through Logger2, drops the message before it is set up, and throws
     * instead in strictMode.
     */
    private fun logV(tag: String, message: String) {
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.v(tag, message)
        }
    }
}
