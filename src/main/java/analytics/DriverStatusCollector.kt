/*
 * Launches a coroutine that calls initializeOnce(null) on each driver-status emission; after the
 * first start these calls do nothing.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectDriverStatus(connector: OneTimeInitializer) = launch {
    connector.driverRepository2.driverStatusFlow.collect {
        connector.initializeOnce(null)
    }
}
