/*
 * Works as a launch block that emits the moving-help view model's selected moving help to
 * eventChannel, where VehicleTypeCollector picks it up.
 */
package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MovingHelpEmitter(
    private val viewModel: MovingHelpViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: MovingHelpViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        emit()
    }


    suspend fun emit() {
        viewModel.eventChannel.emit(viewModel.selectedMovingHelp())
    }
}
