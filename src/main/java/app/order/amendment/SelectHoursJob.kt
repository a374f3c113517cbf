package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The additional-hours screen's hours tap as a launch block: signals resetFlow
 * (AmendmentResetEmitter), whose collector opens the hours picker.
 */
class SelectHoursJob(
    private val viewModel: NumberListViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AmendmentResetEmitter(viewModel).emitReset()
}
