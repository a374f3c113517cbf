/*
 * Sets hasPendingRequest to whether the PREMIUM_VAN flag is on, and a missing flag counts as off.
 */
package app.order.ui

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.order.FilterFragment

internal suspend fun loadPremiumVanFlag(fragment: FilterFragment) {
 fragment.hasPendingRequest = fragment.featureFlagManager.getFlag(FeatureFlag.PREMIUM_VAN)?.isOn() == true
}
