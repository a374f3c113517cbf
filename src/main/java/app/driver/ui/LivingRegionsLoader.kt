/*
 * Sets policyHolder to the first repository region whose id is among the driver's living region
 * ids; it is null when nothing matches or the ids are null.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.driver.Driver

suspend fun DriverSettingsViewModel.LivingRegionsLoader(driver: Driver) {
    policyHolder.set(regionRepository2.regions().firstOrNull {
        it.regionId in driver.livingRegionIds.orEmpty()
    }
    )
}
