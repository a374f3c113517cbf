package app.landing

import app.core3.FeatureFlag3
import hk.zenrotec.gogodriver.landing.LandingActivity

class LocationEnhancementCheckJob(
    private val function: (Boolean) -> Unit,
    private val activity: LandingActivity
) {
    suspend fun processResult() {
        // A missing flag counts as disabled, so the callback always receives a value.
        val enabled = activity.featureFlagManager.getFlag(FeatureFlag3.LOCATION_ENHANCEMENT_V3)?.isOn() == true
        function(enabled)
    }
}
