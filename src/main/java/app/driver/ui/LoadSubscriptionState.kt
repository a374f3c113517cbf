package app.driver.ui

import app.core3.FeatureFlag3

class LoadSubscriptionState(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        // A missing flag counts as off, since null == true is false.
        vm.isSignedIn.set(vm.featureFlagManager.getFlag(FeatureFlag3.DRIVER_SUBSCRIPTION)?.isOn() == true)
    }
}
