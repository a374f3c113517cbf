/*
 * Feeds the root not-in-service-area flow into the item's isBusy via collector index 3.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class NotInServiceAreaCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).reachingOrdersNotInServiceArea.collect(OrderStateCollector(viewModel, scope, 3))
    }
}
