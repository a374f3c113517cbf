/*
 * Feeds the root rootOnLose flow into the item's elapsedSeconds via collector index 5.
 */
package app.binding

import app.driver.coroutines.DrivingModeViewModel
import kotlinx.coroutines.CoroutineScope

class RootOnLoseCollectJob(private val viewModel: DrivingModeItemViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.rootViewModel as DrivingModeViewModel).rootOnLose.collect(OrderStateCollector(viewModel, scope, 5))
    }
}
