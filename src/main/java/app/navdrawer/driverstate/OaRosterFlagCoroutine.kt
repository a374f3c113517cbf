/*
 * Observes the OA_ROSTER feature flag and passes each emitted value to an ActionCollector, which
 * is built on the fragment with kind 29.
 */
package app.navdrawer.driverstate

import featureflag.FeatureFlag
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment

class OaRosterFlagCoroutine(private val f: NavigationDrawerFragment) {
    suspend fun run() {
        val featureFlagManager = f.featureFlagManager
        featureFlagManager.observeFlag(FeatureFlag.OA_ROSTER).collect(ActionCollector(this.f, 29))
    }
}
