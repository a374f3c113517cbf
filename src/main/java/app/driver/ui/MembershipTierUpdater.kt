/*
 * Copies the driver's membership tier into the settings view model and announces it on
 * membershipEvents. Only after that does it mark the tier present.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.data.driver.Driver

class MembershipTierUpdater(private val driverModel: DriverSettingsViewModel, private val driver: Driver) {

    suspend fun execute() {
        driverModel.membershipTier.set(driver.membershipTier)

        driverModel.membershipEvents.emit(driver.membershipTier)

        driverModel.hasMembershipTier.set(true)
    }
}
