package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChangeNotifier(private val viewModel: NumberListAmendmentViewModel) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: NumberListAmendmentViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        notifyChange()
    }


    suspend fun notifyChange() {
        // Never suspends, because refreshEvents drops the oldest pending signal when full.
        // The locked counts stand applied (AmendmentCountSync): true, on which the order screen reloads (collectRefreshEvents).
        viewModel.refreshEvents.emit(true)
    }
}
