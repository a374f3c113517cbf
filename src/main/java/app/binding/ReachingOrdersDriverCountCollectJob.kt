/*
 * Feeds the root driver-count flow into the item's retryCount via collector index 2.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class ReachingOrdersDriverCountCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).reachingOrdersDriverCount.collect(OrderStateCollector(viewModel, scope, 2))
    }
}
