/*
 * Collects the worker's driver status flow into an EmitDispatcher bound to that worker until
 * collection ends or throws.
 */
package app.location

import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker

class DriverStatusObserver(private val w: ForegroundLocationWorker) {
    suspend fun run() {
        try {
            w.driverRepository.driverStatusFlow.collect(EmitDispatcher(w, 17))
        } catch (e: Exception) {
            return
        }
    }
}
