package app.driver.ui

import featureflag.FeatureFlag

class LoadMembershipTier(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        // A missing flag is treated as off; the result is stored in flagMembershipTier.
        vm.flagMembershipTier.set(vm.featureFlagManager.getFlag(FeatureFlag.MEMBERSHIP_TIER)?.isOn() == true)
    }
}
