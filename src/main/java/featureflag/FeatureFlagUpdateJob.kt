package featureflag

class FeatureFlagUpdateJob(
    private val featureFlagManager: FeatureFlagManager,
    private val flags: Array<out FeatureFlag>
) {
    suspend fun run() {
        // Stores the Split results of those flags that are not in the database yet.
        featureFlagManager.syncFlags(flags)
    }
}
