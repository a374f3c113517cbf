/*
 * Bridges a completed Task to a CompletableDeferred, with id choosing how the result is handed
 * over. For id 0, a successful non-null result is logged as a Location and then completed, and a
 * failure or null result completes with null. Id 1 completes with the raw result, and other ids
 * pass the deferred and task to DriverRepository2.onPushTokenComplete.
 */
package app.location

import android.location.Location
import app.log2.Logger2
import logging.LogWriter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.CompletableDeferred

class LocationTaskListener(
    val deferred: CompletableDeferred<Any?>,
    val id: Int
) : OnCompleteListener<Any?> {

    /**
     * Ignores the LocationUtil argument and fixes id to 0.
     */
    constructor(locationUtil: LocationUtil, deferred: CompletableDeferred<Any?>) : this(deferred, 0)

    override fun onComplete(task: Task<Any?>) {
        when (id) {
            0 -> deferred.let {
                if (task.isSuccessful && task.result != null) {
                    val location = task.result as Location
                    val message = "MyLocation retrieved: $location"
                    val logger = Logger2.instance
                    // With no logger, strict mode throws before the deferred completes; otherwise
                    // logging is skipped.
                    if (logger == null) {
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        LogWriter.write(logger, "it", message, "LocationUtil")
                    }
                    it.complete(location)
                } else {
                    it.complete(null)
                }
            }
            1 -> deferred.let {
                it.complete(task.result)
            }
            else -> deferred.let {
                DriverRepository2.onPushTokenComplete(it, task)
            }
        }
    }

}
