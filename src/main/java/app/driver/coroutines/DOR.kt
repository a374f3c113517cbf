/*
 * Holds a nullable driver status, offline and region-valid flags, and regions.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.net.models.DriverStatus

data class DOR(
        val driverStatus: DriverStatus?,
        val offline: Boolean,
        val regionValid: Boolean,
        val regions: List<*>?
)
