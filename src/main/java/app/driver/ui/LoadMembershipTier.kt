package app.driver.ui

import app.core3.FeatureFlag3

class LoadMembershipTier(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        // A missing flag is treated as off; the result is stored in isOffline.
        vm.isOffline.set(vm.featureFlagManager.getFlag(FeatureFlag3.MEMBERSHIP_TIER)?.isOn() == true)
    }
}
