package app.collect

import flagstore.FeatureFlagStore

/**
 * Reads the enabled state from the feature flag store.
 */
class FetchFeatureFlagAction(private val viewModel: ScreenViewModel) {
    suspend operator fun invoke() {
        // Overwrites the screen's enabled state with the stored one.
        viewModel.enabled.set(
            FeatureFlagStore(viewModel.featureFlagManager, 15)
                .isEnabled()
        )
    }
}
