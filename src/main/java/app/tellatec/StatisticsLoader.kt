/*
 * Sets isShowOaRecord to true only when the statistics flag exists and is on.
 */
package app.tellatec

import featureflag.FeatureFlag

internal suspend fun loadStatistics(fragment: TellaTecViewModel) {
    fragment.isShowOaRecord.set(fragment.featureFlagManager.getFlag(FeatureFlag.ORDER_ASSIGNMENT_STATISTICS)?.isOn() == true)
}
