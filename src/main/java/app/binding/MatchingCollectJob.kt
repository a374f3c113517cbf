/*
 * Feeds the root matching flow into the item's isEnabled via collector index 4.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class MatchingCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).matching.collect(OrderStateCollector(viewModel, scope, 4))
    }
}
