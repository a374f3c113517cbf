/*
 * Initializes the flag store, loads the screen's data, then starts observing flags.
 */
package app.collect

import androidx.lifecycle.viewModelScope
import flagstore.FeatureFlagStore
import kotlinx.coroutines.launch

class InitFeatureFlagsAction(private val viewModel: ScreenViewModel) {
    suspend operator fun invoke() {
        FeatureFlagStore(viewModel.featureFlagManager)
            .initialize()
        viewModel.loadData()
        // Launched rather than awaited, so invoke can return while the collection goes on in the
        // view model's scope.
        viewModel.viewModelScope.launch {
            ObserveFeatureFlagsAction(viewModel)()
        }
    }
}
