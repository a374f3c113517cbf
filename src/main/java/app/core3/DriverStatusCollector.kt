package app.core3

import flowutil.MappedFlow
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import service.ServiceStateCollector
import worker.LocationWorkerState

/**
 * Combines the driver status, the trim-memory events and the driving mode, and passes the result to a
 * [ServiceStateCollector].
 */
class DriverStatusCollector(
    private val serviceHolder: LocationWorkerState
) {

    /**
     * Any Exception thrown while setting up or collecting ends this call and is logged. This includes a
     * failed cast of the application. Cancellation is passed on to the caller.
     */
    suspend fun collect(scope: CoroutineScope) {
        try {
            val driverStatus = MappedFlow(serviceHolder.driverRepository2.driverStatusFlow, 2)
            val trimMemory =
                (serviceHolder.application as ZenroTecDriverApplication).trimMemorySubject.asFlow()
            val driverInactive =
                combine(driverStatus, trimMemory, TrimMemoryHelper::isDriverInactiveAndMemoryLow)

            // combine emits only after both sources have emitted once. After that it emits again
            // on every change of either input.
            combine(
                driverInactive,
                serviceHolder.driverRepository2.drivingModeActiveFlow,
                TrimMemoryHelper::toServiceAction
            ).collect(ServiceStateCollector(serviceHolder, 7))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while collecting end the monitoring and are logged.
            Log.e("DriverStatusCollector", "Service state monitoring stopped", e)
        }
    }
}
