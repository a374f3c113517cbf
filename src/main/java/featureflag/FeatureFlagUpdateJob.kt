package featureflag

class FeatureFlagUpdateJob(
    private val featureFlagManager: FeatureFlagManager,
    private val flags: Array<out FeatureFlag>
) {
    suspend fun run() {
        // The spread passes each component as a separate vararg argument.
        featureFlagManager.refreshFlags(*flags)
    }
}
