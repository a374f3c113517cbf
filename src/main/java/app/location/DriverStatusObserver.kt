package app.location

import app.hub.AccessibilityHub
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker

class DriverStatusObserver(private val w: ForegroundLocationWorker) {
    suspend fun run() {
        // Any exception, cancellation included, ends collection and returns normally.
        try {
            w.driverRepository2.driverStatusFlow.collect(AccessibilityHub(w, 17))
        } catch (e: Exception) {
            return
        }
    }
}
