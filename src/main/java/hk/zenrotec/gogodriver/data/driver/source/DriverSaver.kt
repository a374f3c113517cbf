/*
 * Collects emitted Driver values from a flow and saves each non-null one to the repository's
 * database.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import kotlinx.coroutines.flow.FlowCollector

class DriverSaver(private val repository: DriverRepository2) : FlowCollector<Driver?> {

    override suspend fun emit(value: Driver?) {
        // Null emissions are ignored, so nothing is written.
        value?.let {
            repository.saveDriverToDatabase(it)
        }
    }
}
