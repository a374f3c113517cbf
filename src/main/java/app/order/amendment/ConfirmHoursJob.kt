package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The additional-hours screen's confirm tap as a launch block: sends the chosen hours as a
 * RENT_HOURS result (RentHoursEmitter), which the screen applies to the amendment.
 */
class ConfirmHoursJob(
    private val viewModel: NumberListViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RentHoursEmitter(viewModel).emitRentHours()
}
