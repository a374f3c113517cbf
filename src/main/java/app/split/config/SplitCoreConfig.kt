package app.split.config

data class SplitCoreConfig(
        // pass null, if the default Android ID is to be used
        val userKey: String?,

        val flagConfig: SplitFeatureFlagConfig?,
        val trackConfig: SplitTrackConfig?
) {

    /**
     * Copies the sub-configurations unchanged and replaces only the key; null falls back to the
     * ANDROID_ID setting.
     */
    fun withUserKey(newUserKey: String?): SplitCoreConfig {
        return SplitCoreConfig(
                userKey = newUserKey,
                flagConfig = flagConfig,
                trackConfig = trackConfig
        )
    }

}
