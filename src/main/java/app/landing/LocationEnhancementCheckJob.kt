/*
 * Reads the location-enhancement feature flag, treating a missing flag as off, and passes the
 * result to the given callback.
 */
package app.landing

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.landing.LandingActivity

class LocationEnhancementCheckJob(
    private val function: (Boolean) -> Unit,
    private val activity: LandingActivity
) {
    suspend fun processResult() {
        val enabled = activity.featureFlagManager.getFlag(FeatureFlag.LOCATION_ENHANCEMENT_V3)?.isOn() == true
        function(enabled)
    }
}
