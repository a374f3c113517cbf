package app.common

import featureflag.FeatureFlagManager

/**
 * A suspend task on the feature flags, picked by [kind]. Kind 15 is the logout's: the flags of the
 * signed-out user are forgotten, so the next login subscribes afresh.
 */
class SuspendTask(private val featureFlagManager: FeatureFlagManager, private val kind: Int) {
    suspend fun execute() {
        when (kind) {
            15 -> featureFlagManager.reset()
        }
    }
}
