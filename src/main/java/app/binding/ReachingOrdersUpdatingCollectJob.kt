/*
 * Feeds the root reaching-orders-updating flow into the item's isSessionRunning via collector
 * index 1.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class ReachingOrdersUpdatingCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).reachingOrdersUpdating.collect(OrderStateCollector(viewModel, scope, 1))
    }
}
