package app.tellatec

import app.core3.FeatureFlag3

internal suspend fun loadStatistics(fragment: TellaTecViewModel) {
    // A missing flag counts as off, because null never equals true.
    fragment.isStatisticsEnabled.set(fragment.featureFlagManager.getFlag(FeatureFlag3.ORDER_ASSIGNMENT_STATISTICS)?.isOn() == true)
}
