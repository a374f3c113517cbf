package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.driver.Driver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in driver, held in memory for the whole app, and a flow that emits it on every
 * change. Saving to the database is left to the repositories (DriverRepository2.saveDriverToDatabase).
 */
object CurrentDriver {
    private val driverState = MutableStateFlow<Driver?>(null)

    /** Emits the current driver, and null once the driver is deleted (logout). */
    @get:JvmName("driverStateFlow")
    val driverFlow: StateFlow<Driver?> = driverState

    /** The current driver, or null when nobody is signed in. */
    @get:JvmName("currentDriver")
    val driver: Driver?
        get() = driverState.value

    fun getDriver(): Driver? = driverState.value

    fun getDriverFlow(): StateFlow<Driver?> = driverState

    /** Replaces the current driver and emits it to the collectors of [driverFlow]. */
    fun updateDriver(driver: Driver?) {
        driverState.value = driver
    }

    /** Forgets the current driver; [driverFlow] emits null. */
    fun deleteDriver() {
        driverState.value = null
    }
}
