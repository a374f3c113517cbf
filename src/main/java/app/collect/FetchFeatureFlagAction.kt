package app.collect

import flagstore.FeatureFlagStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the enabled state from the feature flag store.
 */
class FetchFeatureFlagAction(
    private val viewModel: ScreenViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loading {
        // Overwrites the screen's enabled state with the stored one.
        viewModel.enabled.set(
            FeatureFlagStore(viewModel.featureFlagManager)
                .isEnabled()
        )
    }

    /**
     * Marks the screen loading while [load] runs. An error of the load is kept as the screen's
     * loadingErrorMessage (cleared when a load starts) instead of being thrown.
     */
    private inline fun loading(load: () -> Unit) {
        viewModel.isLoading.set(true)
        viewModel.loadingErrorMessage = null
        try {
            load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.loadingErrorMessage = e.message ?: e.toString()
        }
        viewModel.isLoading.set(false)
    }
}
