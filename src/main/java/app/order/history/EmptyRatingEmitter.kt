/*
 * A suspend block that can be passed as a launch body: it stores the order as selected, then emits
 * an empty Bundle on orderPicked, and the two-argument constructor discards its continuation.
 */
package app.order.history

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmptyRatingEmitter(private val viewModel: CompleteOrderViewModel) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: CompleteOrderViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        emit()
    }

    suspend fun emit() {
        viewModel.orderRequestRepository2.setSelectedOrder(viewModel.orderRequest)
        viewModel.orderPicked.emit(Bundle.EMPTY)
    }
}
