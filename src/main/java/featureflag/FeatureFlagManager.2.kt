package featureflag

class FeatureFlagManager {
    /**
     * Carries no message, so the type alone identifies the failure.
     */
    internal class RemoteFeatureFlagInitException : Exception()
}
