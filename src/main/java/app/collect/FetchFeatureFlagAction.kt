package app.collect

import flagstore.FeatureFlagStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the enabled state from the feature flag store.
 */
class FetchFeatureFlagAction(
    private val viewModel: ScreenViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Overwrites the screen's enabled state with the stored one.
        viewModel.enabled.set(
            FeatureFlagStore(viewModel.featureFlagManager, 15)
                .isEnabled()
        )
    }
}
