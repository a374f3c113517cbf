/*
 * Feeds the root reachingMode flow into the item's sessionTime via collector index 0.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class ReachingModeCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).reachingMode.collect(OrderStateCollector(viewModel, scope, 0))
    }
}
