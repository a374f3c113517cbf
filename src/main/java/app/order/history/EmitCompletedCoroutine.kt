/*
 * Launch-block form of a single emit of Unit on the row's returnInfoClicked flow; invoke ignores
 * its scope and only calls execute.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EmitCompletedCoroutine(
    private val viewModel: CompletedDeliveryOrderItemViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: CompletedDeliveryOrderItemViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        viewModel.returnInfoClicked.emit(Unit)
    }
}
