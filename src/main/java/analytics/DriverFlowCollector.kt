/*
 * Launches a coroutine that passes each non-null driver from CurrentDriver.driverFlow to the
 * connector's identifyUser; null emissions are skipped.
 */
package analytics

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectDriverFlow(connector: IntercomConnector) = launch {
    CurrentDriver.driverFlow.collect { driver ->
        driver?.let { connector.identifyUser(it) }
    }
}
