/*
 * Hands the Driver given at construction to the shared CurrentDriver, once per call to run.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

/** Coroutine body: `CurrentDriver.INSTANCE.updateDriver(driver)`. */
class UpdateCurrentDriverCoroutine(
    private val driver: Driver,
) {
    suspend fun run() {
        CurrentDriver.updateDriver(driver)
    }
}
