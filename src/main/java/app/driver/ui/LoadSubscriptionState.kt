/*
 * Sets flagDriverSubscription true only when DRIVER_SUBSCRIPTION exists and is on, otherwise
 * false.
 */
package app.driver.ui

import featureflag.FeatureFlag

class LoadSubscriptionState(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        vm.flagDriverSubscription.set(vm.featureFlagManager.getFlag(FeatureFlag.DRIVER_SUBSCRIPTION)?.isOn() == true)
    }
}
